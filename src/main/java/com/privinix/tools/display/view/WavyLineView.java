/*
 * Draws one sine-shaped stroke across the view, centred vertically between the paddings. Color,
 * period, amplitude and stroke width come from styled attributes in the constructor. Each can be
 * changed later through a setter that requests a redraw, and onDraw rebuilds the path from these
 * fields on every pass.
 */
package com.privinix.tools.display.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import styles.Styleables;

public class WavyLineView extends View {

    public float period;
    public int amplitude;
    public float strokeWidth = 2;
    public int color = Color.BLACK;

    public final Path path;
    public final Paint paint;

    public WavyLineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.STYLEABLE);
        color = a.getColor(2, Color.BLACK);
        // The default period is 2π/180 radians per pixel, so one full wave spans 180 px along x.
        period = a.getFloat(1, (float) (2 * Math.PI / 180));
        amplitude = a.getDimensionPixelOffset(0, 20);
        // The default is 2 dp converted to pixels; the attribute value is returned already in
        // pixels.
        strokeWidth = a.getDimensionPixelOffset(3, dp2px(strokeWidth));
        a.recycle();

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes set by super.onMeasure are replaced, so measureSize alone decides the final
        // width and height.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * WRAP_CONTENT is capped at 50 dp and UNSPECIFIED gets 50 dp. EXACTLY uses the given size.
     */
    public final int measureSize(int measureSpec) {
        int defaultSize = dp2px(50);
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return defaultSize;
            case MeasureSpec.AT_MOST:
                // Example at density 2: the default is 100 px, so an AT_MOST limit of 80 gives 80
                // and a limit of 300 gives 100.
                return Math.min(defaultSize, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        path.reset();
        float offsetX = 0;
        final float paddingLeft = getPaddingLeft(),
                paddingTop = getPaddingTop(),
                left, top,
                width = getMeasuredWidth() - getPaddingRight(),
                height = getMeasuredHeight() - getPaddingBottom();
        left = paddingLeft;
        // height already excludes the bottom padding, so averaging it with paddingTop puts the
        // centre line midway through the content area.
        top = (paddingTop + height) / 2f;
        path.moveTo(left, top);
        // Adds one path point per pixel from the left padding to the right padding edge. Each y
        // value is amplitude times sin(period * x) away from the centre line.
        while (offsetX <= width - left) {
            float b = (float) (amplitude * Math.sin(period * offsetX) + (top));
            path.lineTo(left + offsetX, b);
            offsetX += 1;
        }
        canvas.drawPath(path, paint);
    }

    public void setPeriod(float period) {
        this.period = period;
        invalidate();
    }

    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The value is used as pixels as given, like the constructor's dimension attribute.
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    private int dp2px(float dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
