/*
 * Exercises three pages opened from the tool page: touch sampling rate, multitouch and defective
 * pixel. The sampling tests feed a synthetic swipe whose batched samples imply 240 Hz. They then
 * check what leaving the page (back press or toolbar) does: whether a save dialog appears, and
 * what ends up under MAX_TOUCH_SAMPLING_RATE_KEY in the default shared preferences. The multitouch
 * test builds three-pointer events by hand, and the defective-pixel test counts taps on the colour
 * surface.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privinix.tools.display.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.settings.dialog.TouchSamplingRateSaveDialog;

/** The touch sampling, multitouch and defective-pixel pages. */
@RunWith(RobolectricTestRunner.class)
public class TouchPagesTest {

    /** A finger down, 61 samples 250/60 ms apart (60 intervals in 250 ms: 240 Hz), and up. */
    static void swipe(View area) {
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0);
        // The first addBatch argument is the sample time, and i * 25 / 6 uses integer math: 4, 8,
        // 12, 16, 20, 25 and so on, up to 254 at i = 61. The single gaps are 4 or 5 ms, that is
        // 250 or 200 Hz, and only 60 intervals over the 250 ms span give 240.
        for (int i = 1; i <= 61; i++) move.addBatch(i * 25 / 6, 10 + i, 10, 1, 1, 0);
        area.dispatchTouchEvent(move);
        // The up event at 260 ms comes after the last batched sample at 254 ms and ends the swipe.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 260, MotionEvent.ACTION_UP, 70, 10, 0));
    }

    /**
     * Returns -1 when no maximum has been stored yet.
     */
    static int storedRate() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("MAX_TOUCH_SAMPLING_RATE_KEY", -1);
    }

    @Test
    public void samplingPageShowsTheRateAndSavesItOnLeaving() {
        ToolPagesHost host = new ToolPagesHost();
        TouchSamplingRateFragment page = (TouchSamplingRateFragment) host.click(R.id.brightnessP3);
        swipe(page.samplingArea);
        // The assertion checks that the label contains 240, not that it equals it, so any text
        // around the number is allowed.
        assertTrue(page.avgRateText.getText().toString().contains("240"));

        // Back with a newly measured maximum does not leave at once: a TouchSamplingRateSaveDialog
        // is expected in the nav host's fragment manager.
        host.activity.onBackPressed();
        OverlayPages.idle();
        TouchSamplingRateSaveDialog save = (TouchSamplingRateSaveDialog) host.dialog("TouchSamplingRateSaveDialog");
        ((AlertDialog) save.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OverlayPages.idle();
        // Saving stores the measured 240 and then still navigates back to navigation_tool.
        assertEquals(240, storedRate());
        assertEquals(R.id.navigation_tool, host.destination());
    }

    /** Discarding keeps the stored rate and leaves; with the stored rate measured again, back leaves at once. */
    @Test
    public void samplingPageAsksOnlyForANewMaximum() {
        ToolPagesHost host = new ToolPagesHost();
        swipe(((TouchSamplingRateFragment) host.click(R.id.brightnessP3)).samplingArea);
        host.activity.onBackPressed();
        OverlayPages.idle();
        TouchSamplingRateSaveDialog save = (TouchSamplingRateSaveDialog) host.dialog("TouchSamplingRateSaveDialog");
        ((AlertDialog) save.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        OverlayPages.idle();
        // The negative button discards: the preference stays unset (-1), yet the page still
        // leaves.
        assertEquals(-1, storedRate());
        assertEquals(R.id.navigation_tool, host.destination());

        // 240 is stored first and committed synchronously, so the next 240 Hz measurement is no
        // new maximum and back must leave without a dialog.
        PreferenceManager.getDefaultSharedPreferences(host.activity).edit().putInt("MAX_TOUCH_SAMPLING_RATE_KEY", 240).commit();
        swipe(((TouchSamplingRateFragment) host.click(R.id.brightnessP3)).samplingArea);
        host.activity.onBackPressed();
        OverlayPages.idle();
        assertNull(host.dialog("TouchSamplingRateSaveDialog"));
        assertEquals(R.id.navigation_tool, host.destination());
    }

    /** As a dialog the page leaves through its toolbar: saving closes the dialog, not the tool page. */
    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void samplingDialogSavesAndClosesFromItsToolbar() {
        ToolPagesHost host = new ToolPagesHost();
        host.click(R.id.brightnessP3);
        // On this wide landscape configuration the row shows the sampling page as a dialog tagged
        // touch_sampling_rate_fragment instead of a navigation destination.
        TouchSamplingRateFragment page = (TouchSamplingRateFragment) host.dialog("touch_sampling_rate_fragment");
        swipe(page.samplingArea);
        // The toolbar's navigation button takes the place of the back press here.
        ToolPagesHost.clickNavigation(page.toolbar);
        TouchSamplingRateSaveDialog save = (TouchSamplingRateSaveDialog) host.dialog("TouchSamplingRateSaveDialog");
        ((AlertDialog) save.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OverlayPages.idle();
        assertEquals(240, storedRate());
        // After saving, only the dialog is gone; the destination is still navigation_tool.
        assertNull(host.dialog("touch_sampling_rate_fragment"));
        assertEquals(R.id.navigation_tool, host.destination());
    }

    @Test
    public void multitouchPageShowsThePointersAndKeepsTheMaximum() {
        ToolPagesHost host = new ToolPagesHost();
        MultitouchFragment page = (MultitouchFragment) host.click(R.id.fpsSpeed);
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[3];
        for (int i = 0; i < 3; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 50 * i;
        }
        // Pointer-down actions carry the pointer index from bit 8 upward, so 1 << 8 and 2 << 8
        // mark the second and third finger.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_POINTER_DOWN | 2 << 8};
        for (int n = 1; n <= 3; n++) {
            // The fourth argument is the pointer count, so event n holds the first n entries of
            // props and coords, at x = 0, 50 and 100.
            page.touchView.dispatchTouchEvent(MotionEvent.obtain(0, n, actions[n - 1], n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        TextView count = host.activity.findViewById(R.id.touch_count);
        assertEquals("3", count.getText().toString());
        // The footer stays hidden while fingers are down.
        assertEquals(View.GONE, page.footer.getVisibility());

        // Lifting the single remaining pointer ends the gesture: the count keeps the maximum of 3
        // and the footer appears.
        page.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals("3", count.getText().toString());
        assertEquals(View.VISIBLE, page.footer.getVisibility());
    }

    @Test
    public void defectivePixelTapsCycleTheColoursAndTheSixthLeaves() {
        ToolPagesHost host = new ToolPagesHost();
        host.click(R.id.fpsTheme);
        View surface = host.activity.findViewById(R.id.color_surface);
        // Three taps must show opaque red; three more, six in all, must close the page and return
        // to navigation_tool.
        for (int i = 0; i < 3; i++) surface.performClick();
        assertEquals(0xFFFF0000, ((ColorDrawable) surface.getBackground()).getColor());
        for (int i = 0; i < 3; i++) surface.performClick();
        OverlayPages.idle();
        assertEquals(R.id.navigation_tool, host.destination());
    }
}
