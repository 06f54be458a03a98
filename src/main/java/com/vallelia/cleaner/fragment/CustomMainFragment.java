package com.vallelia.cleaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.layout.CustomViewPager;
import com.vallelia.cleaner.MainActivity;
import com.vallelia.cleaner.SettingActivity;
import com.vallelia.cleaner.adsense.mainpagenative.MainCleanButtonFragment;
import com.wx.widget.view.ColorChangeBackground;

/**
 * The home: the clean button page, the boost buttons, the weather card and the settings action.
 * Its views are bound by CustomMainFragment_ViewBinding, and every bound click comes to onClick.
 */
public class CustomMainFragment extends Fragment {

    Toolbar toolbar;
    TextView phoneBoostTips;
    TextView batterySaverTips;
    TextView cpuCoolerTips;
    CustomViewPager viewPager;
    LinearLayout llIndicator;
    LinearLayout llWrapper;
    TextView tvNotify;
    View redDot;
    RelativeLayout rlNotify;
    RelativeLayout rlRecommend;
    AppCompatImageView ivRecommend;
    TextView tvRecommend;
    AppCompatTextView tvRecommendPop;
    TextView tvBigTemp;
    RelativeLayout rlWeather;
    TextView tvLocationBig;
    ImageView ivWeatherBig;
    ColorChangeBackground background;
    AppCompatImageView ivNotifyOrWx;
    TextView txtNotifyOrWx;
    ViewGroup mBannerAdContainer;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new MainCleanButtonFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs the function that MainActivity's intent asks for (MainActivity.EXTRA_FUNCTION).
     */
    public void handleFunction(@Nullable String function) {
        if (MainActivity.FUNCTION_SETTINGS.equals(function)) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (MainActivity.FUNCTION_WEATHER.equals(function)) {
            ((MainActivity) requireActivity()).showWeather();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_weather:
                ((MainActivity) requireActivity()).showWeather();
                break;
        }
    }
}
