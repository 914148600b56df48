/*
 * Checks the tool page's floating-brightness switch with overlay permission granted. A tap starts
 * or stops BrightnessFloatingViewService, and switching it on a second time marks the quick-tile
 * prompt as shown. setRunning replaces the activity manager's running-service list before each
 * tap, so the switch's checked state after the tap follows that list. Two preference flags record
 * whether a first switch-on has happened and whether the prompt was shown.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.privinix.tools.display.service.BrightnessFloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.List;

/** The tool page's floating-brightness switch (without permission: OverlayPermissionTest). */
@RunWith(RobolectricTestRunner.class)
public class BrightnessSwitchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    // The system lists a started service as running; the switch reads its state from that list.
    private void setRunning(boolean running) {
        // When running, the list holds only this service's component; an empty list makes the
        // service read as stopped.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, BrightnessFloatingViewService.class);
        List<ActivityManager.RunningServiceInfo> services =
                running ? Collections.singletonList(info) : Collections.emptyList();
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(services);
    }

    @Test
    public void switchStartsAndStopsService() {
        // Overlay permission is granted up front, so the tap goes to the service rather than to
        // the permission path.
        ShadowSettings.setCanDrawOverlays(true);
        ToolFragment tool = OverlayPages.page(OverlayPages.startOnToolPage());
        // Marked running before the tap, so after the start the switch reads the service as
        // running and stays checked.
        setRunning(true);
        tool.brightnessFloatingSwitch.performClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(tool.brightnessFloatingSwitch.isChecked());

        setRunning(false);
        // With the list now empty, this tap stops the service and leaves the switch unchecked.
        tool.brightnessFloatingSwitch.performClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(tool.brightnessFloatingSwitch.isChecked());
    }

    @Test
    public void secondSwitchOnOffersTheTile() {
        ShadowSettings.setCanDrawOverlays(true);
        ToolFragment tool = OverlayPages.page(OverlayPages.startOnToolPage());
        setRunning(true);
        tool.brightnessFloatingSwitch.performClick();
        // The first switch-on clears the first-time flag but does not mark the prompt as shown.
        assertFalse(prefs.getBoolean("BRIGHTNESS_FB_SWITCH_FIRST_TIME", true));
        assertFalse(prefs.getBoolean("BRIGHTNESS_FB_QUICK_TILES_PROMPT_SHOWN", false));

        setRunning(false);
        // Off, then on again: this second switch-on is the one that sets the prompt flag.
        tool.brightnessFloatingSwitch.performClick();
        setRunning(true);
        tool.brightnessFloatingSwitch.performClick();
        assertTrue(prefs.getBoolean("BRIGHTNESS_FB_QUICK_TILES_PROMPT_SHOWN", false));
    }
}
