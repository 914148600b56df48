/*
 * Checks how a tap on the HDR row of the tool page is shown, on a wide landscape screen and on a
 * phone-sized one. The tap either adds a dialog fragment tagged "hdr" to the nav host or navigates
 * to the HDR destination. The helper re-reads the toolbar's dialog-mode item after rebuilding the
 * menu. In the wide test the stored preference is flipped through that item between two taps on
 * the same row, so the second tap must follow the new setting.
 */
package com.privinix.tools.display.activity;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.page;
import static com.privinix.tools.display.activity.ui.tool.OverlayPages.startOnToolPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The options-menu item switches wide screens between tools as dialogs and as pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolDialogModeTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Invalidating only schedules the menu rebuild; idling the main looper runs it, so the
     * returned item carries the current visibility and checked state rather than the state from
     * startup.
     */
    private MenuItem dialogModeItem(NewMainActivity activity) {
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu()
                .findItem(R.id.action_tools_in_dialog);
    }

    /**
     * The w820dp landscape qualifier gives the wide layout in which the item is shown; the second
     * test has no qualifier and runs on Robolectric's default small portrait screen.
     */
    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void menuItemTurnsDialogsIntoPages() {
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = page(activity);
        tool.hdrRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.navHostFragment.getChildFragmentManager().findFragmentByTag("hdr"));

        MenuItem item = dialogModeItem(activity);
        assertTrue(item.isVisible() && item.isChecked());
        // Selecting the checked item turns the mode off; the check below reads with a default of
        // true, so it passes only if false was actually written.
        activity.onOptionsItemSelected(item);
        assertFalse(prefs.getBoolean("SHOW_TOOLS_IN_DIALOG", true));

        // Same row on the same fragment instance: with the preference now false, the tap navigates
        // instead of showing the dialog.
        tool.hdrRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_hdr, activity.navController.getCurrentDestination().id);
    }

    @Test
    public void phoneHidesItemAndOpensToolsAsPages() {
        NewMainActivity activity = startOnToolPage();
        // On the default phone-sized screen the item is hidden, and the tap navigates without any
        // preference being changed.
        assertFalse(dialogModeItem(activity).isVisible());
        ToolFragment tool = page(activity);
        tool.hdrRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_hdr, activity.navController.getCurrentDestination().id);
    }
}
