/*
 * Hosts a weather screen as a child fragment and passes back presses to it. initWidget creates the
 * child, makes its settings click open SettingActivity, places it in fl_content and then calls
 * setWeather.
 */
package com.vallelia.cleaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cc.base.BaseFragment;
import com.express.relief.weather.clear.R;
import com.vallelia.cleaner.SettingActivity;
import com.melnovio.weather.modules.weather.fragment.SWeatherFragment;

public class MainFragment extends BaseFragment {

    private SWeatherFragment fragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_main_a;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        fragment = new SWeatherFragment();
        fragment.setOnSettingsClickListener(new SWeatherFragment.SettingsClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // commitAllowingStateLoss lets the replace run even after state is saved, though the
        // change may then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        setWeather();
    }

    @Override
    public boolean onBackPressed() {
        // Before initWidget runs the child is null, so the press is reported as not handled.
        return fragment != null && fragment.onBackPressed();
    }
}
