/*
 * Checks the screen-mode page opened from its tool row through ToolPagesHost. The page checks the
 * radio button that matches the system setting screen_mode_setting, and its done button opens
 * display settings aimed at the screen_mode entry.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.privinix.tools.display.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screen-mode page, opened from its tool row, shows the stored mode and opens display settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreenModePageTest {

    @Test
    public void screenModePageChecksTheStoredModeAndOpensDisplaySettings() {
        ToolPagesHost host = new ToolPagesHost();
        // The setting is written before the row is clicked, so the page reads 3 when it is
        // created, which selects the third_mode button.
        Settings.System.putInt(host.activity.getContentResolver(), "screen_mode_setting", 3);
        ScreenModeFragment page = (ScreenModeFragment) host.click(R.id.screenIdentifier);
        assertEquals(R.id.navigation_screen_mode, host.destination());
        assertEquals(R.id.third_mode, page.modeGroup.getCheckedRadioButtonId());

        // The entry key is sent both as a direct extra and inside the show_fragment_args bundle,
        // and both are checked.
        host.activity.findViewById(R.id.done_button).performClick();
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("android.settings.DISPLAY_SETTINGS", intent.getAction());
        assertEquals("screen_mode", intent.getStringExtra(":settings:fragment_args_key"));
        assertEquals("screen_mode", intent.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
    }
}
