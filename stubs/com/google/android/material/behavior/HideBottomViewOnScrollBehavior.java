// Stand-in for com.google.android.material.behavior.HideBottomViewOnScrollBehavior: slides a bottom bar out of and into view.
package com.google.android.material.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Not a CoordinatorLayout behavior, so scrolling never moves the bar here.
 */
public class HideBottomViewOnScrollBehavior {
    public HideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {
    }

    public void slideUp(View child) {
        child.animate().cancel();
        child.animate().translationY(0f).setDuration(225L);
    }

    public void slideDown(View child) {
        child.animate().cancel();
        child.animate().translationY(child.getHeight()).setDuration(175L);
    }
}
