// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a FrameLayout whose children carry CoordinatorParams (with their app:layout_behavior).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import coordinator.CoordinatorParams;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CoordinatorParams generateLayoutParams(AttributeSet attrs) {
        return new CoordinatorParams(getContext(), attrs);
    }

    @Override
    protected CoordinatorParams generateDefaultLayoutParams() {
        // Children added without params fill the layout here; CoordinatorLayout's default params
        // are wrap_content in both directions.
        return new CoordinatorParams(CoordinatorParams.MATCH_PARENT, CoordinatorParams.MATCH_PARENT);
    }

    @Override
    protected CoordinatorParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new CoordinatorParams((FrameLayout.LayoutParams) super.generateLayoutParams(lp));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof CoordinatorParams;
    }
}
