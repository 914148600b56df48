/*
 * Shows a seek bar vertically, filling from the bottom. The parent class is measured and sized
 * with width and height swapped, then drawn on a canvas rotated −90°, and the percent value is
 * drawn on top near the bottom. Progress comes from the touch's y coordinate, and only the
 * listener stored in this class is told.
 */
package com.privinix.tools.display.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public SeekBar.OnSeekBarChangeListener listener;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    synchronized public void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping lets the parent class lay its track along the view's long side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent is measured with swapped specs and the result is swapped back, so a 600 px
        // tall slot reaches the parent as its width.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onDraw(Canvas c) {
        c.save();
        // Rotating −90° and shifting by −height maps the parent's left end to the bottom edge and
        // its right end to the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
        c.restore();
        // Draw text
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setShadowLayer(3, 0, 0, 0x90000000);
        // The value is a truncated percent of max, so 37 of 200 gives 18.
        String progressText = String.valueOf((int) (getProgress() * 100.0 / getMax()));
        c.drawText(progressText, getWidth() / 2.0f, getHeight() - 88, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The top maps to max and the bottom to 0, so max 100, height 400 and y 100 give
                // 75.
                setProgress((int) (getMax() - getMax() * event.getY() / getHeight()));
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The bar keeps its progress within 0..max, and the listener gets that value.
                setProgress((int) (getMax() - getMax() * event.getY() / getHeight()));
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                setProgress((int) (getMax() - getMax() * event.getY() / getHeight()));
                break;
        }
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // The listener is not passed to the parent class, so progress set in code does not notify
        // it; only onTouchEvent does.
        this.listener = listener;
    }
}
