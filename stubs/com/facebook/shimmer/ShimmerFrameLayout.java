// Stand-in for com.facebook.shimmer.ShimmerFrameLayout: a FrameLayout with no shimmer drawn, so starting, stopping and hiding it change nothing (c = startShimmer, d = stopShimmer, a = hideShimmer).
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
    }

    public void stopShimmer() {
    }

    public void hideShimmer() {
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
