package com.cc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the host's pages: inflates the page's layout, then lets it set itself up.
 */
public abstract class BaseFragment extends Fragment {

    private static final int UNDER_STATUS_BAR = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    private boolean weather;

    @LayoutRes
    protected abstract int getLayoutResID();

    protected abstract void initWidget(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    // True when the page has used the back press itself.
    public boolean onBackPressed() {
        return false;
    }

    // A weather page draws under the status bar, which its own header colours, until it goes.
    protected void setWeather() {
        weather = true;
        View decor = requireActivity().getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | UNDER_STATUS_BAR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (weather) {
            View decor = requireActivity().getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~UNDER_STATUS_BAR);
        }
    }
}
