// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical bar that is expanded or collapsed.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public boolean expanded = true;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A collapsed bar shows only the toolbar of its CollapsingToolbarLayout. */
    public void setExpanded(boolean expanded) {
        e(expanded, true, true);
    }

    /**
     * Ignores animate and force, so the bar jumps where the library can animate it.
     */
    public void e(boolean expanded, boolean animate, boolean force) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            requestLayout();
        }
    }
}
