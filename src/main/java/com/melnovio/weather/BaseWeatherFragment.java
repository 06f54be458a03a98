/*
 * Gives fragments the same one-shot permission callback as BaseActivity. The listener passed to
 * requestPermissions is kept until the next permission result reaches this fragment, is called
 * once with that result, and is then dropped. A second request made before the first result
 * arrives replaces the earlier listener.
 */
package com.melnovio.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseWeatherFragment extends Fragment {

    @Nullable
    private PermissionsListener permissionsListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsListener != null) {
            permissionsListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Dropped after one call so a later result cannot reach an old listener.
            permissionsListener = null;
        }
    }

    public void requestPermissions(@NonNull String[] permissions,
                                   int requestCode, @Nullable PermissionsListener listener) {
        // Set before the request so it is ready when the result comes back; null clears it.
        this.permissionsListener = listener;
        requestPermissions(permissions, requestCode);
    }

    public interface PermissionsListener {

        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults);

    }
}
