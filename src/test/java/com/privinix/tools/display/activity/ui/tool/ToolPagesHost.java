/*
 * Wraps a NewMainActivity that OverlayPages starts on the tool page, and gives tests one-call
 * helpers for the rest. They open a tool row, fetch the page or tool dialog it shows, read the
 * current navigation destination and press a toolbar's navigation button. Every helper works on
 * the same activity instance.
 */
package com.privinix.tools.display.activity.ui.tool;

import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.privinix.tools.display.activity.NewMainActivity;

import helper.AppInfoHelper;

/** Starts the main activity with consent given and opens tool pages the way a user does. */
final class ToolPagesHost {
    final NewMainActivity activity;

    ToolPagesHost() {
        activity = OverlayPages.startOnToolPage();
    }

    /** Clicks a row of the tool page and returns the page now shown in the nav host. */
    Fragment click(int rowId) {
        OverlayPages.click(activity.findViewById(rowId));
        return page();
    }

    Fragment page() {
        return OverlayPages.page(activity);
    }

    /** A tool shown as a dialog by the tool page (its parent FragmentManager is the nav host's). */
    Fragment dialog(String tag) {
        // This only finds the dialog while the tool page is still the page shown, because the
        // lookup starts from page().
        return page().getParentFragmentManager().findFragmentByTag(tag);
    }

    int destination() {
        return AppInfoHelper.getNavController(activity).getCurrentDestination().id;
    }

    static void clickNavigation(Toolbar toolbar) {
        // Every ImageButton child of the toolbar is clicked, which in a toolbar holding only its
        // navigation button presses that button; idle then lets the resulting work run.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        OverlayPages.idle();
    }
}
