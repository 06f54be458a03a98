/*
 * Binds a CustomMainFragment to the views of its layout and routes nine clickable views to the
 * fragment's single onClick. The constructor finds each required id in source, casts where the
 * field needs a specific type, and stores the result on the target. rlNotify and rlWeather become
 * both fields and click sources, while seven other views are held only by this class for their
 * listeners. unbind reverses all of this once: it nulls every bound field on the target, then
 * removes each listener and drops the saved view.
 */
package com.vallelia.cleaner.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.weather.layout.CustomViewPager;
import com.express.relief.weather.clear.R;
import com.wx.widget.view.ColorChangeBackground;

public class CustomMainFragment_ViewBinding implements Unbinder {
  private CustomMainFragment target;

  /**
   * Each saved view below exists only so unbind can remove the listener set on it. Views with no
   * click binding are not kept here.
   */
  private View viewRlNotify;

  private View viewRlWeather;

  private View viewBoostBtn1;

  private View viewBoostBtn2;

  private View viewBoostBtn3;

  private View viewCvClean;

  private View viewTvSetData;

  private View viewMainButtonCard;

  private View viewActionSetting;

  @UiThread
  public CustomMainFragment_ViewBinding(final CustomMainFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids fails binding with an
    // exception whose message uses the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneBoostTips = Utils.findRequiredViewAsType(source, R.id.boost_tips_phone_boost, "field 'phoneBoostTips'", TextView.class);
    target.batterySaverTips = Utils.findRequiredViewAsType(source, R.id.boost_tips_battery_saver, "field 'batterySaverTips'", TextView.class);
    target.cpuCoolerTips = Utils.findRequiredViewAsType(source, R.id.boost_tips_cpu_cooler, "field 'cpuCoolerTips'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.custom_main_view_pager, "field 'viewPager'", CustomViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    // redDot is stored as a plain View, so no cast is needed and any view type under this id is
    // accepted.
    target.redDot = Utils.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    // rlNotify is fetched once and then used twice, cast for the field and kept uncast for its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_notify, "field 'rlNotify' and method 'onClick'");
    target.rlNotify = Utils.castView(view, R.id.rl_notify, "field 'rlNotify'", RelativeLayout.class);
    viewRlNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, which is the only way the shared
        // onClick can tell these nine sources apart.
        target.onClick(p0);
      }
    });
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", AppCompatImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRecommendPop = Utils.findRequiredViewAsType(source, R.id.tv_recommend_pop, "field 'tvRecommendPop'", AppCompatTextView.class);
    target.tvBigTemp = Utils.findRequiredViewAsType(source, R.id.tv_big_temp, "field 'tvBigTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weather, "field 'rlWeather' and method 'onClick'");
    target.rlWeather = Utils.castView(view, R.id.rl_weather, "field 'rlWeather'", RelativeLayout.class);
    viewRlWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocationBig = Utils.findRequiredViewAsType(source, R.id.tv_location_big, "field 'tvLocationBig'", TextView.class);
    target.ivWeatherBig = Utils.findRequiredViewAsType(source, R.id.iv_weather_big, "field 'ivWeatherBig'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ColorChangeBackground.class);
    target.ivNotifyOrWx = Utils.findRequiredViewAsType(source, R.id.icon_notify, "field 'ivNotifyOrWx'", AppCompatImageView.class);
    target.txtNotifyOrWx = Utils.findRequiredViewAsType(source, R.id.txt_notify, "field 'txtNotifyOrWx'", TextView.class);
    // Typed as ViewGroup, so whatever container the layout declares under ad_container is accepted
    // as long as it can hold children.
    target.mBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mBannerAdContainer'", ViewGroup.class);
    // The three boost buttons, cv_clean, tv_set_data, main_button_card_layout and action_setting
    // have no field on the target. They exist here only as click sources.
    view = Utils.findRequiredView(source, R.id.boost_btn_1, "method 'onClick'");
    viewBoostBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boost_btn_2, "method 'onClick'");
    viewBoostBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boost_btn_3, "method 'onClick'");
    viewBoostBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_clean, "method 'onClick'");
    viewCvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_data, "method 'onClick'");
    viewTvSetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the whole main button card go to the same onClick as the individual boost buttons.
    view = Utils.findRequiredView(source, R.id.main_button_card_layout, "method 'onClick'");
    viewMainButtonCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'onClick'");
    viewActionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMainFragment target = this.target;
    // A repeated unbind stops here because this.target was cleared on the first call. Without this
    // check, it would reach the nulled saved views instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneBoostTips = null;
    target.batterySaverTips = null;
    target.cpuCoolerTips = null;
    target.viewPager = null;
    target.llIndicator = null;
    target.llWrapper = null;
    target.tvNotify = null;
    target.redDot = null;
    target.rlNotify = null;
    target.rlRecommend = null;
    target.ivRecommend = null;
    target.tvRecommend = null;
    target.tvRecommendPop = null;
    target.tvBigTemp = null;
    target.rlWeather = null;
    target.tvLocationBig = null;
    target.ivWeatherBig = null;
    target.background = null;
    target.ivNotifyOrWx = null;
    target.txtNotifyOrWx = null;
    target.mBannerAdContainer = null;

    // All nine listeners are removed after the fields are cleared. Each saved view must still be
    // non-null here, which holds only on the first unbind after the constructor.
    viewRlNotify.setOnClickListener(null);
    viewRlNotify = null;
    viewRlWeather.setOnClickListener(null);
    viewRlWeather = null;
    viewBoostBtn1.setOnClickListener(null);
    viewBoostBtn1 = null;
    viewBoostBtn2.setOnClickListener(null);
    viewBoostBtn2 = null;
    viewBoostBtn3.setOnClickListener(null);
    viewBoostBtn3 = null;
    viewCvClean.setOnClickListener(null);
    viewCvClean = null;
    viewTvSetData.setOnClickListener(null);
    viewTvSetData = null;
    viewMainButtonCard.setOnClickListener(null);
    viewMainButtonCard = null;
    viewActionSetting.setOnClickListener(null);
    viewActionSetting = null;
  }
}
