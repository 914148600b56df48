// Stand-in for com.google.android.material.snackbar.Snackbar: h = make, e = adjustStyle, i = show.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.navigation.NavigationBarView;

public final class Snackbar {
    /** Shown for about as long as the library's short duration. */
    static final long DURATION_MS = 2000L;

    public final ViewGroup parent;
    public final TextView view;
    public boolean aboveBottomBar;

    Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        // Colours and padding are fixed here, not taken from the theme as in the library.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    /** The bar goes into the nearest CoordinatorLayout, else the window's content frame. */
    public static Snackbar make(View anchor, int resId) {
        ViewGroup found = null;
        for (View v = anchor; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof CoordinatorLayout) {
                found = (ViewGroup) v;
                break;
            }
            if (v instanceof FrameLayout) {
                found = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(found, anchor.getResources().getText(resId));
    }

    public static Snackbar h(View anchor, int resId) {
        return make(anchor, resId);
    }

    /** Lifts the bar above a visible bottom navigation bar in the same parent. */
    public void adjustStyle() {
        aboveBottomBar = true;
    }

    public void e() {
        adjustStyle();
    }

    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        for (int i = 0; aboveBottomBar && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NavigationBarView && child.getVisibility() == View.VISIBLE) {
                lp.bottomMargin = child.getHeight();
            }
        }
        parent.addView(view, lp);
        // Each call adds its own bar with no slide animation and no queue, so two bars can
        // overlap; the library shows one at a time.
        view.postDelayed(() -> parent.removeView(view), DURATION_MS);
    }

    public void i() {
        show();
    }
}
