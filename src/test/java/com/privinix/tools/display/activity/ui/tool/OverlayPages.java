/*
 * Collects the steps the overlay tests share. startOnToolPage stores the privacy agreement, builds
 * NewMainActivity, selects the tool tab and idles, after which page() reads the fragment the nav
 * host shows. click, pick and idle run the main looper after acting, so listeners and navigation
 * finish before assertions; touch does not idle. windows() and shows() read what Robolectric's
 * window manager holds, and resetOverlay undoes changes to the static OverlayController state.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privinix.tools.display.activity.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import overlay.OverlayController;
import overlay.OverlayState;

/** Steps the overlay tests share: start the app with consent on the tool page, open pages, read windows. */
public final class OverlayPages {

    public static NewMainActivity startOnToolPage() {
        Context app = RuntimeEnvironment.getApplication();
        // The agreement is committed before the activity is built, so it is already stored when
        // setup runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(2131362301)).setSelectedItemId(2131362312);
        // Selecting the tab posts work on the main looper; idling finishes the navigation before
        // callers read page().
        idle();
        return activity;
    }

    /** The page the nav host shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(NewMainActivity activity) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // it, and an empty container gives null.
        return (T) activity.navHostFragment.getChildFragmentManager().findFragmentById(2131362298);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger down and up at x on the slider (0 = its start, its width = its end). */
    public static void touch(View slider, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and a y of 10, so this is a tap with no drag and the
        // slider jumps to x.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Taps the dropdown to open its list and taps its row. */
    public static void pick(AutoCompleteTextView dropdown, int row) {
        // The tap opens the dropdown popup. After idling, the popup is taken to be the last window
        // added, and its list is found inside it.
        touch(dropdown, 10);
        idle();
        ListView list = listIn(windows().get(windows().size() - 1));
        // The row's child view is passed, so the row must be among the list's current children;
        // the id passed equals the position.
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    private static ListView listIn(View view) {
        // Searches depth first and returns the first ListView found. The loop condition stops at
        // once for a view that isn't a ViewGroup, and null means there is none under view.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<View> windows() {
        Object wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // Lists every view added through the window manager, in the order added, including
        // activity windows, popups and overlays.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** Whether a shown text view under root reads text (how a snackbar is found). */
    public static boolean shows(View root, CharSequence text) {
        // Text is compared as plain strings, so styling is ignored. A matching but hidden view
        // returns false, and the search carries on with its siblings.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The overlay state is process-wide: put back what a test may have changed. */
    public static void resetOverlay() {
        OverlayState state = OverlayController.state;
        // The values put back are the ones the tests expect on a fresh overlay: hidden, no
        // permission, size 24, font 0, alpha 0.5.
        state.showing = false;
        state.overlayView = null;
        state.hasPermission = false;
        state.textSize = 24;
        state.font = 0;
        state.alpha = 0.5f;
    }
}
