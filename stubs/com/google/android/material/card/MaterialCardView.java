// Stand-in for com.google.android.material.card.MaterialCardView: a CardView with a stroke.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.R1_2;

public class MaterialCardView extends CardView {
    /** Checked state, content padding and the CardView delegate, as the card helper reads them. */
    public boolean D;
    public final Rect w = new Rect();
    public final R1_2 y = new R1_2(this);

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(int width) {
        // The stroke colour is fixed grey here; the library uses the card's strokeColor instead.
        shape.setStroke(width, 0xFF757575);
    }

    public float getCardViewRadius() {
        return getRadius();
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackground(drawable);
    }
}
