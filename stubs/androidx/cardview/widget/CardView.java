// Stand-in for androidx.cardview.widget.CardView: a FrameLayout on a rounded, filled background (app:cardCornerRadius, app:cardBackgroundColor).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import styles.Styleables;

public class CardView extends FrameLayout {
    public final GradientDrawable shape = new GradientDrawable();
    public float maxCardElevation;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.cardView);
        shape.setColor(a.getColor(2, 0xFFF5F5F5));
        shape.setCornerRadius(a.getDimension(3, 12 * getResources().getDisplayMetrics().density));
        a.recycle();
        maxCardElevation = getElevation();
        setBackground(shape);
    }

    public void setRadius(float radius) {
        shape.setCornerRadius(radius);
    }

    public float getRadius() {
        return shape.getCornerRadius();
    }

    public void setCardBackgroundColor(int color) {
        shape.setColor(color);
    }

    public boolean getUseCompatPadding() {
        return false;
    }

    public float getMaxCardElevation() {
        return maxCardElevation;
    }

    public boolean getPreventCornerOverlap() {
        return true;
    }
}
