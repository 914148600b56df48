/*
 * Checks that the Info page fills its rows from the display and from the stored touch rate, and
 * that it takes fold labels from pushed window layout info. It also checks that a swipe-to-refresh
 * re-reads everything. The shadow display and preferences are primed before the activity starts,
 * and the page is opened through the bottom navigation. Row values are read from the sibling after
 * each title view. Then the display size and preference change, and a pull gesture must bring the
 * new values into the rows.
 */
package com.privinix.tools.display.activity.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;

import geometry.FoldBounds;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import androidx.window.layout.FoldingFeature;
import window.FoldProperty;
import window.LayoutInfo;
import windowinfo.InfoTrackerFactory;

/** The Info page: the display's facts as rows, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private ActivityController<NewMainActivity> controller;

    @After
    public void stop() {
        // Tears down in lifecycle order after each test; controller is assigned inside the test,
        // so this relies on the test reaching setup.
        controller.pause().stop().destroy();
    }

    /** The text of the value row shown under a title row. */
    private static String row(View page, int titleId) {
        // Assumes the value TextView is the child directly after the title in the same parent; if
        // the title were the last child, getChildAt would return null and the cast chain would
        // throw.
        View title = page.findViewById(titleId);
        ViewGroup card = (ViewGroup) title.getParent();
        return ((TextView) card.getChildAt(card.indexOfChild(title) + 1)).getText().toString();
    }

    private static void pull(View view, float dy) {
        // All three events share one down time, with the move and up 50 ms apart and shifted down
        // by dy. For example, dy 400 drags from y 10 to y 410, and the test relies on that drag to
        // start a refresh.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    @Test
    public void infoPageShowsDisplayFactsAndPullRefreshesThem() {
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2400);
        // HDR10 is passed before Dolby Vision, yet the row is expected to list Dolby Vision first,
        // one type per line.
        shadowOf(display).setDisplayHdrCapabilities(0, 1000f, 500f, 0.1f,
                Display.HdrCapabilities.HDR_TYPE_HDR10, Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION);
        // clear drops keys left by earlier tests; the touch rate 240 is stored before the activity
        // starts, so the first bind shows it.
        prefs.edit().clear().putBoolean("PRIVACY_POLICY_AGREED_KEY", true)
                .putInt("MAX_TOUCH_SAMPLING_RATE_KEY", 240).commit();
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity activity = controller.get();
        activity.bottomNavigation.setSelectedItemId(2131362310);
        shadowOf(Looper.getMainLooper()).idle();
        InfoFragment page = (InfoFragment) activity.navHostFragment.getChildFragmentManager()
                .findFragmentById(2131362298);
        View rows = page.getView();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) rows;

        // 2400 and 1080 share the factor 120, giving 20 : 9 with the larger side first.
        assertEquals("1080 × 2400 px", row(rows, R.id.info_title_resolution));
        assertEquals("20 : 9", row(rows, R.id.info_title_aspect_ratio));
        // A fresh Display is made for each lookup, so the shadow's refresh rate never reaches
        // the app; the row shows what the display itself reports.
        assertEquals(String.format("%.2f Hz", display.getRefreshRate()), row(rows, R.id.info_title_refresh_rate));
        assertEquals("Dolby Vision\nHDR10", row(rows, R.id.info_title_hdr_types));
        assertEquals("240", row(rows, R.id.info_title_touch_sampling_rate));
        // The fold's labels come from the window's fold feature; a feature of another kind is skipped.
        InfoTrackerFactory.push(new LayoutInfo(List.of(new Object(), new FoldingFeature(
                new FoldBounds(530, 0, 550, 2400), FoldProperty.FLAT))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vertical", page.infoViewModel.edgeLabelX.getValue());
        assertEquals("Flat", page.infoViewModel.edgeLabelY.getValue());

        // The size changes and the touch key is removed without touching the page, so only the
        // pull below can bring the new values into the rows.
        shadowOf(display).setRealWidth(1440);
        shadowOf(display).setRealHeight(2560);
        prefs.edit().remove("MAX_TOUCH_SAMPLING_RATE_KEY").commit();
        pull(refresh, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1440 × 2560 px", row(rows, R.id.info_title_resolution));
        // 2560 and 1440 share the factor 160, giving 16 : 9; with no stored key, the touch row
        // falls back to its not-measured text.
        assertEquals("16 : 9", row(rows, R.id.info_title_aspect_ratio));
        assertEquals("Not measured yet", row(rows, R.id.info_title_touch_sampling_rate));
        // The refresh indicator is off again once the looper has run the refresh.
        assertFalse(refresh.isRefreshing());
    }
}
