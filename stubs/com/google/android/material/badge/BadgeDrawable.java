// Stand-in for com.google.android.material.badge.BadgeDrawable (compile-only).
package com.google.android.material.badge;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

public class BadgeDrawable extends ColorDrawable {
    /**
     * Does nothing here, unlike Material's badge, which repositions itself on the anchor.
     */
    public void updateAnchor(View anchor, FrameLayout parent) {
    }
}
