/*
 * Draws as a plain AppCompatTextView but ignores setTextColor(int), so colors given that way never
 * reach the text and the layout's color stays.
 */
package com.privinix.tools.display.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderLineTextView extends AppCompatTextView {

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // Text color changes are ignored
    @Override
    public void setTextColor(int color) {
    }
}
