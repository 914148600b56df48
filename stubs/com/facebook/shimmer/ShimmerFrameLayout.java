// Stand-in for com.facebook.shimmer.ShimmerFrameLayout: a FrameLayout that keeps its shimmer state (c = startShimmer, d = stopShimmer, a = hideShimmer); no animation is drawn.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public boolean started;
    public boolean shown = true;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        started = true;
        shown = true;
    }

    public void stopShimmer() {
        started = false;
    }

    public void hideShimmer() {
        stopShimmer();
        shown = false;
    }

    public void c() {
        startShimmer();
    }

    public void d() {
        stopShimmer();
    }

    public void a() {
        hideShimmer();
    }
}
