package com.privinix.tools.display.service.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;

import com.privinix.tools.display.service.BrightnessFloatingViewService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import overlay.OverlayController;

/** J10: the brightness tile switches the floating handle and shows its state. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessTileTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        OverlayController.state.hasPermission = false;
    }

    private BrightnessTileService permittedTile() {
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        OverlayController.state.hasPermission = true;
        BrightnessTileService tile = Robolectric.setupService(BrightnessTileService.class);
        tile.onStartListening();
        return tile;
    }

    private void setRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, BrightnessFloatingViewService.class);
        shadowOf(app.getSystemService(ActivityManager.class))
                .setServices(Collections.singletonList(info));
    }

    @Test
    public void tapSwitchesServiceAndStateFollows() {
        BrightnessTileService tile = permittedTile();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        setRunning();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }

    @Test
    public void withoutOverlayPermissionTileIsUnavailableAndTapStartsNothing() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        BrightnessTileService tile = Robolectric.setupService(BrightnessTileService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        tile.getQsTile().setState(Tile.STATE_INACTIVE);
        tile.onClick();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
