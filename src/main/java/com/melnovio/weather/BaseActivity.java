/*
 * Lets a screen attach a one-shot callback to a runtime permission request. requestPermissions
 * stores the listener and then issues the platform request, and onRequestPermissionsResult passes
 * the result to that listener and clears it. Only one listener is held, so a second request made
 * before the first result arrives replaces the earlier listener.
 */
package com.melnovio.weather;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Nullable
    private PermissionsListener permissionsListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The superclass runs first so fragments and other handlers still receive the result
        // before the stored listener does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsListener != null) {
            permissionsListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Cleared after one delivery so a result from a later request made with the plain
            // two-argument call does not reach this listener.
            permissionsListener = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions(@NonNull String[] permissions,
                                   int requestCode, @Nullable PermissionsListener listener) {
        // Stored before the request goes out so it is in place when the result arrives; passing
        // null clears any earlier listener.
        this.permissionsListener = listener;
        requestPermissions(permissions, requestCode);
    }

    public interface PermissionsListener {

        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults);

    }
}
