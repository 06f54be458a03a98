/*
 * Rounded horizontal progress bar drawn entirely in onDraw. onMeasure insets a background
 * rectangle by 2dp on every side. onDraw fills that rectangle with the progress color at low alpha
 * as the track. It then draws the filled part at full alpha with a width of width * progress /
 * max. setMax and setProgress keep progress no larger than max and trigger a redraw. Initial
 * values are progress 0, max 100 and a black progress color.
 */
package com.melnovio.weather.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.b.common.util.DimenUtil;

public class RoundProgress extends View {

    /**
     * Set in onMeasure; drawing before measurement would use an empty rectangle.
     */
    private RectF backgroundRect = new RectF();
    private RectF progressRect = new RectF();

    private Paint paint;

    /**
     * Kept at or below max by the setters, but a negative value is stored as given.
     */
    private float progress;
    private float max;

    @ColorInt
    private int progressColor;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        resetValues();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void resetValues() {
        progress = 0;
        max = 100;

        progressColor = Color.BLACK;
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height gives the track fully round ends.
        float r = backgroundRect.height() / 2;

        paint.setColor(progressColor);
        // setColor also sets the alpha channel, so the alpha must be applied after the color for
        // the track to come out translucent.
        paint.setAlpha(40);
        canvas.drawRoundRect(backgroundRect, r, r, paint);

        paint.setAlpha(255);

        // Right edge grows in proportion to progress; for example, a 200px wide track with
        // progress 30 of max 100 gets a fill 60px wide.
        progressRect.set(backgroundRect.left,
                backgroundRect.top,
                backgroundRect.left + backgroundRect.width() * progress / max,
                backgroundRect.bottom);

        // A rounded rectangle narrower than its own height cannot show full round ends, so a
        // circle of radius r is drawn at the left end instead. With a 20px tall bar (r = 10), a
        // 12px wide fill is drawn as a 20px circle, so a dot shows even at zero progress.
        if (progressRect.width() < r * 2) {
            canvas.drawCircle(progressRect.left + r, progressRect.top + r, r, paint);
        } else {
            canvas.drawRoundRect(progressRect, r, r, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Inset of 2dp on each side, converted to pixels for the current screen density.
        final int pad = DimenUtil.dp2px(getContext(), 2);
        backgroundRect.set(pad, pad, getMeasuredWidth() - pad, getMeasuredHeight() - pad);
    }

    public void setMax(float max) {
        // The negated comparison rejects zero, negative values and NaN, leaving max unchanged.
        if (!(max > 0)) {
            return;
        }

        this.max = max;
        // Lowering max below the current progress pulls progress down to the new max.
        if (progress > max) {
            progress = max;
        }

        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // Clamps to max; for example, setProgress(150) with max 100 stores 100.
        if (progress > getMax()) {
            this.progress = getMax();
        }

        invalidate();
    }

    public void setProgressBackgroundColor(@ColorInt int backgroundColor) {
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

}
