package com.privinix.tools.display.activity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J05: the options-menu item switches wide screens between tools as dialogs and as pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolDialogModeTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private NewMainActivity startOnToolPage() {
        prefs.edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        NewMainActivity activity =
                Robolectric.buildActivity(NewMainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MenuItem dialogModeItem(NewMainActivity activity) {
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu()
                .findItem(R.id.action_tools_in_dialog);
    }

    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void menuItemTurnsDialogsIntoPages() {
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = (ToolFragment) activity.navHostFragment.getChildFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        tool.brightnessTheme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.navHostFragment.getChildFragmentManager().findFragmentByTag("hdr"));

        MenuItem item = dialogModeItem(activity);
        assertTrue(item.isVisible() && item.isChecked());
        activity.onOptionsItemSelected(item);
        assertFalse(prefs.getBoolean("SHOW_TOOLS_IN_DIALOG", true));

        tool.brightnessTheme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_hdr, activity.navController.getCurrentDestination().id);
    }

    @Test
    public void phoneHidesItemAndOpensToolsAsPages() {
        NewMainActivity activity = startOnToolPage();
        assertFalse(dialogModeItem(activity).isVisible());
        ToolFragment tool = (ToolFragment) activity.navHostFragment.getChildFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        tool.brightnessTheme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_hdr, activity.navController.getCurrentDestination().id);
    }
}
