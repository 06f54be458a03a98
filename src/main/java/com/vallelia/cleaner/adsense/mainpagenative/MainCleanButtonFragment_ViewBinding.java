/*
 * Connects a MainCleanButtonFragment to views in its layout and later releases them. The
 * constructor finds each required view by id in source, casts it to the field's type and stores it
 * on the target. It also sends the wave button's clicks to target.onClick through a debouncing
 * listener. unbind nulls every field the constructor set and detaches that listener, and a second
 * call throws.
 */
package com.vallelia.cleaner.adsense.mainpagenative;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.express.relief.weather.clear.R;
import com.wx.widget.view.WaveView;

public class MainCleanButtonFragment_ViewBinding implements Unbinder {
  private MainCleanButtonFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the target's own field is nulled
   * separately.
   */
  private View viewWaveViewBtn;

  @UiThread
  public MainCleanButtonFragment_ViewBinding(final MainCleanButtonFragment target, View source) {
    this.target = target;

    View view;
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.ripple_view, "field 'rippleView'", WaveView.class);
    // rippleView and waveView use two distinct WaveView classes, one from com.wx.widget.view and
    // one from the gelitenight library. The class passed here must match each field's declared
    // type or the cast fails.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", com.gelitenight.waveview.library.WaveView.class);
    // Looked up once as a plain View because it serves both the field and the click binding, and
    // the description names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.main_wave_btn, "field 'waveViewBtn' and method 'onClick'");
    target.waveViewBtn = Utils.castView(view, R.id.main_wave_btn, "field 'waveViewBtn'", AppCompatImageView.class);
    viewWaveViewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cleanTipsSummary = Utils.findRequiredViewAsType(source, R.id.boost_tips_all_summary, "field 'cleanTipsSummary'", TextView.class);
    target.flClean = Utils.findRequiredViewAsType(source, R.id.fl_clean, "field 'flClean'", FrameLayout.class);
    target.tvMemoryUse = Utils.findRequiredViewAsType(source, R.id.tv_memory_use, "field 'tvMemoryUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCleanButtonFragment target = this.target;
    // Setting this.target to null first means a repeated unbind fails here with a clear message,
    // rather than on the already-nulled viewWaveViewBtn.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleView = null;
    target.waveView = null;
    target.waveViewBtn = null;
    target.cleanTipsSummary = null;
    target.flClean = null;
    target.tvMemoryUse = null;

    viewWaveViewBtn.setOnClickListener(null);
    viewWaveViewBtn = null;
  }
}
