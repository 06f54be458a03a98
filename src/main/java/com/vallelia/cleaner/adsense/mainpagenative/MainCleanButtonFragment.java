/*
 * Inflates the home pager's clean-button page, binds its views through ButterKnife and passes the
 * button tap to the parent CustomMainFragment, which runs the clean and keeps its result. The page
 * must be a child of CustomMainFragment, because both onCreateView and onClick cast
 * getParentFragment() to it.
 */
package com.vallelia.cleaner.adsense.mainpagenative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.express.relief.weather.clear.R;
import com.vallelia.cleaner.fragment.CustomMainFragment;
import com.wx.widget.view.WaveView;

/**
 * The home pager's page: the big clean button with its ripple and wave, bound by
 * MainCleanButtonFragment_ViewBinding.
 */
public class MainCleanButtonFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and released by unbind in onDestroyView, so these are
     * usable only between those two calls.
     */
    WaveView rippleView;
    com.gelitenight.waveview.library.WaveView waveView;
    AppCompatImageView waveViewBtn;
    TextView cleanTipsSummary;
    FrameLayout flClean;
    TextView tvMemoryUse;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_clean_button, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A clean that ended before this page was there shows its total now.
        String cleanResult = ((CustomMainFragment) getParentFragment()).getCleanResult();
        if (cleanResult != null) {
            cleanTipsSummary.setText(cleanResult);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references, so the fragment keeps no destroyed view hierarchy.
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the wave button is handled; any other id matches no case and does nothing.
            case R.id.main_wave_btn:
                ((CustomMainFragment) getParentFragment()).cleanJunk();
                break;
        }
    }
}
