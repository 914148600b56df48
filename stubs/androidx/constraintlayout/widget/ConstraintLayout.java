// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: places children like a FrameLayout (android:layout_gravity), plus percent width, "H,w:h" ratio and vertical bias set in code.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import D.e_2;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public e_2 generateLayoutParams(AttributeSet attrs) {
        return new e_2(getContext(), attrs);
    }

    @Override
    protected e_2 generateDefaultLayoutParams() {
        return new e_2(new FrameLayout.LayoutParams(-2, -2));
    }

    @Override
    protected e_2 generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new e_2((FrameLayout.LayoutParams) super.generateLayoutParams(lp));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof e_2;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        e_2 lp = (e_2) child.getLayoutParams();
        // The percent width applies only to a 0dp (match-constraint) width; a wrap_content width ignores it.
        if (lp.R <= 0f || lp.width != 0) {
            super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            return;
        }
        int width = (int) (lp.R * (MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()));
        int heightSpecChild = getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        if (lp.G != null && lp.G.startsWith("H,")) {
            String[] ratio = lp.G.substring(2).split(":");
            int height = (int) (width * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
            heightSpecChild = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpecChild);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float bias = ((e_2) child.getLayoutParams()).F;
            if (bias >= 0f) {
                int free = bottom - top - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight();
                int y = getPaddingTop() + (int) (free * bias);
                child.layout(child.getLeft(), y, child.getRight(), y + child.getMeasuredHeight());
            }
        }
    }
}
