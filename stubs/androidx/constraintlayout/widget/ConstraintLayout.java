// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: places children like a FrameLayout (android:layout_gravity), plus percent width, "H,w:h" ratio and vertical bias set in code.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams((FrameLayout.LayoutParams) super.generateLayoutParams(lp));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // The percent width applies only to a 0dp (match-constraint) width; a wrap_content width ignores it.
        if (lp.matchConstraintPercentWidth <= 0f || lp.width != 0) {
            super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            return;
        }
        int width = (int) (lp.matchConstraintPercentWidth * (MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()));
        int childHeightSpec = getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        // Only "H,w:h" sets the height; other forms ConstraintLayout accepts, such as "W,w:h" or
        // "16:9", are ignored here.
        if (lp.dimensionRatio != null && lp.dimensionRatio.startsWith("H,")) {
            String[] ratio = lp.dimensionRatio.substring(2).split(":");
            int height = (int) (width * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float bias = ((LayoutParams) child.getLayoutParams()).verticalBias;
            if (bias >= 0f) {
                int free = bottom - top - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight();
                int y = getPaddingTop() + (int) (free * bias);
                child.layout(child.getLeft(), y, child.getRight(), y + child.getMeasuredHeight());
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public float matchConstraintPercentWidth;
        public String dimensionRatio;
        /** Negative: the child keeps its android:layout_gravity place. */
        public float verticalBias = -1f;

        public LayoutParams(Context context, AttributeSet attrs) {
            // Only the FrameLayout attributes are read; ConstraintLayout also reads
            // app:layout_constraint attributes such as width percent, dimension ratio and vertical
            // bias.
            super(context, attrs);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }
    }
}
