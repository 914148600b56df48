// Stand-in for androidx.cardview.widget.CardView: a FrameLayout on a rounded, filled background (app:cardCornerRadius, app:cardBackgroundColor).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privinix.tools.display.R;

public class CardView extends FrameLayout {
    public final GradientDrawable shape = new GradientDrawable();
    public float maxCardElevation;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        shape.setColor(attributes.getColor(R.styleable.CardView_cardBackgroundColor, 0xFFF5F5F5));
        // Without app:cardCornerRadius the radius is 12dp here; CardView's default is 2dp.
        shape.setCornerRadius(attributes.getDimension(R.styleable.CardView_cardCornerRadius, 12 * getResources().getDisplayMetrics().density));
        attributes.recycle();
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

    /**
     * Fixed here; CardView reads app:cardUseCompatPadding, false by default.
     */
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
