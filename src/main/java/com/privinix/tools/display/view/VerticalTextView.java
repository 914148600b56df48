/*
 * Shows its text rotated −90°, reading bottom to top. onMeasure measures the parent class with
 * swapped specs, stores that size and reports it swapped. onDraw then rotates the canvas and draws
 * the whole text as one line in the default text color.
 */
package com.privinix.tools.display.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    public final Rect r;
    public int measuredHeight, measuredWidth;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new Rect();
    }

    @Override
    public final void onDraw(Canvas c) {
        c.save();
        c.translate(measuredHeight, measuredWidth);
        c.rotate(-90);
        Paint p = getPaint();
        p.setColor(getTextColors().getDefaultColor());
        String t = super.getText().toString();
        p.getTextBounds(t, 0, t.length(), r);
        // The baseline offset (text height − width)/2 centers the glyphs across the view's width,
        // so width 60 and text height 20 put the baseline 40 px from the left.
        c.drawText(t, getCompoundPaddingLeft(),
                (r.height() - measuredHeight) / 2.0f, p);
        c.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
        setMeasuredDimension(measuredHeight, measuredWidth);
    }
}
