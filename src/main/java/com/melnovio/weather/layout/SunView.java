/*
 * Sun-path view that draws a daylight arc of 135 degrees and moves a sun icon along it to match
 * the current time of day. onMeasure sizes the view from its width alone and places arcRect so the
 * arc runs from 202.5 to 337.5 degrees, symmetric about the top. setTimeRange turns "HH:mm"
 * sunrise and sunset strings into minutes since midnight. startAnimation maps the current time to
 * an angle and animates the sun along that stretch of arc. onDraw then draws the travelled arc, a
 * tint over the passed area, a dashed full arc, a baseline and the sun. arcRect must be measured
 * and setTimeRange called before startAnimation, since both feed the path and the angle.
 */
package com.melnovio.weather.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.b.common.util.DimenUtil;
import com.melnovio.weather.R;

import java.util.Calendar;
import java.util.TimeZone;

public class SunView extends View {

    private static final int arcColor = Color.parseColor("#33B0FF");

    private int arcWidth;
    private int arcHeight;

    private RectF arcRect;
    private Paint paint;
    private int padding;

    private Path path;
    private PathMeasure pathMeasure;
    private Drawable sunDrawable;
    private float animatedLength;
    private float sweepAngle;

    private PorterDuffXfermode clearMode;
    private PathEffect dashEffect;
    private float strokeWidth;


    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
        paint.setColor(arcColor);
        paint.setAntiAlias(true);

        path = new Path();
        arcRect = new RectF();

        // Stroke width of 1dp for the dashed arc and baseline.
        strokeWidth = DimenUtil.dp2px(getContext(), 1);

        padding = DimenUtil.dp2px(getContext(), 16);

        sunDrawable = getResources().getDrawable(R.mipmap.icon_sun);
        // Bounds are 80 by 80 pixels; onDraw offsets the icon by 40 to center it on the sun point.
        sunDrawable.setBounds(0, 0, 80, 80);

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // Dash pattern of 3dp drawn and 6dp gap.
        dashEffect = new DashPathEffect(new float[]{DimenUtil.dp2px(getContext(), 3), DimenUtil.dp2px(getContext(), 3) * 2}, 0);
    }

    /**
     * Minutes since midnight for sunrise and sunset.
     */
    private int startMinute, endMinute;

    public void setTimeRange(String sunrise, String sunset) {
        startMinute = parseMinutes(sunrise);
        endMinute = parseMinutes(sunset);
    }

    /**
     * Expects "H:mm" or "HH:mm"; for example, "06:30" gives 6*60+30 = 390. Input without a colon
     * or with non-digits throws.
     */
    public int parseMinutes(String time) {
        int hour = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);
        return toMinutes(hour, minute);
    }

    public int calendarToMinutes(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return toMinutes(hour, minute);
    }

    public void startAnimation() {
        Calendar calendar = Calendar.getInstance();
        int minutes = calendarToMinutes(calendar);
        calendar.setTimeZone(TimeZone.getDefault());

        // Fraction of daylight already passed: with sunrise 360, sunset 1080 and now 720, it is
        // (720-360)/720 = 0.5, giving 67.5 degrees.
        float fraction = (minutes - startMinute) * 1f / (endMinute - startMinute);
        float sweepAngle = 135 * fraction;

        // Times before sunrise clamp to 0 and after sunset to 135, so the sun stays on the drawn
        // arc.
        if (sweepAngle > 135) {
            sweepAngle = 135;
        } else if (sweepAngle < 0) {
            sweepAngle = 0;
        }

        final float[] pos = new float[2];

        path = new Path();
        // Builds only the stretch the sun travels, starting at the arc's left end, so the
        // animation ends at the current time's position.
        path.arcTo(arcRect, 202.5f, sweepAngle, false);

        pathMeasure = new PathMeasure(path, false);
        // Animates distance in pixels along the path. OvershootInterpolator briefly runs past the
        // full length, and PathMeasure pins such distances to the path's end.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedLength = (float) animation.getAnimatedValue();

                pathMeasure.getPosTan(animatedLength, pos, sunTangent);

                sunX = pos[0];
                sunY = pos[1];
                // Turns the path's tangent into the sweep angle for onDraw. The tangent at the
                // start is at -67.5 degrees, giving 0, and at the arc's right end at 67.5 degrees,
                // giving 135, so the field equals the angle travelled.
                SunView.this.sweepAngle = (float) Math.toDegrees(Math.atan2(sunTangent[1], sunTangent[0])) + 67.5f;
                ViewCompat.postInvalidateOnAnimation(SunView.this);
            }
        });
        animator.start();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAlpha(255);

        // Solid arc from the left end up to the sun's current angle.
        canvas.drawArc(arcRect, 202.5f, sweepAngle, false, paint);

        // Offscreen layer covering the upper part of the circle, down to 20px above its center, so
        // the clear below only erases the tint.
        int saved = canvas.saveLayer(arcRect.left, arcRect.top, arcRect.right, arcRect.top + arcRect.height() / 2 - 20, null, Canvas.ALL_SAVE_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(20);
        // A filled arc without the center fills the segment between the chord and the arc at low
        // alpha.
        canvas.drawArc(arcRect, 202.5f, 135f, false, paint);

        paint.setXfermode(clearMode);
        // Erases the tint right of the sun, so only the part already passed stays shaded.
        canvas.drawRect(sunX, arcRect.top, arcRect.right, arcRect.top + arcRect.height() / 2 - 20, paint);

        // Resets the transfer mode so later draws paint normally.
        paint.setXfermode(null);

        canvas.restoreToCount(saved);

        paint.setColor(arcColor);
        // Dashed full arc and a baseline at the bottom padding edge; the path effect is removed
        // afterwards.
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcRect, 202.5f, 135f, false, paint);
        canvas.drawLine(padding, getMeasuredHeight() - padding, getMeasuredWidth() - padding, getMeasuredHeight() - padding, paint);
        paint.setPathEffect(null);

        for (int i = 2; i >= 0; i--) {
            saved = canvas.save();
            // Centers the 80px icon on the sun point.
            canvas.translate(sunX - 40, sunY - 40);
            // Rotation in degrees equals the distance travelled in pixels, so the icon spins as it
            // moves.
            canvas.rotate(animatedLength, 40, 40);
            sunDrawable.draw(canvas);
            canvas.restoreToCount(saved);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the spec; the height spec is ignored because height is derived from the
        // arc.
        arcWidth = MeasureSpec.getSize(widthMeasureSpec) - padding * 2;

        final double angle = 22.5;
        // The radius is chosen so the arc's end points sit arcWidth/2 from the center
        // horizontally. For arcWidth 400, radius = 200/cos 22.5° ≈ 216.
        int radius = (int) ((arcWidth / 2) / Math.cos(Math.toRadians(angle)));
        int split = (arcWidth / 2);

        // Height from the arc's top to its end points. For the same example, 216 - 200*tan 22.5° ≈
        // 133.
        arcHeight = (int) (radius - split * Math.tan(Math.toRadians(angle)));

        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(arcWidth + padding * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(arcHeight + padding * 2, MeasureSpec.EXACTLY));


        int centerX = getMeasuredWidth() / 2;
        // The circle's top touches the top padding, so the arc's ends land on the baseline at
        // height minus padding.
        int centerY = padding + radius;

        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /**
     * sun point
     */
    private float sunX = 0, sunY = 0;
    /**
     * Reused by every animation frame to receive the tangent from getPosTan.
     */
    private final float[] sunTangent = new float[]{0, 0};

    /**
     * to minutes
     */
    public int toMinutes(int hour, int minute) {
        // Converts a 24-hour clock time to minutes since midnight; for example, 23:59 gives 1439.
        return hour * 60 + minute;
    }

}
