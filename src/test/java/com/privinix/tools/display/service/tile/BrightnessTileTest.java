/*
 * Tests BrightnessTileService, the quick-settings tile that starts and stops
 * BrightnessFloatingViewService. permittedTile grants overlay drawing, consent and
 * OverlayController.state.hasPermission before creating the service. reset clears that static flag
 * after each test so it cannot carry into later ones. Tile state is read through getQsTile, and
 * the ActivityManager shadow fakes which services are running. One test swaps the tile's
 * IQSService for a proxy to catch the PendingIntent the tile hands over.
 */
package com.privinix.tools.display.service.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.service.BrightnessFloatingViewService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

import overlay.OverlayController;

/** The brightness tile switches the floating handle and shows its state. */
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
        // Called so the tile state is set before the tests read it.
        tile.onStartListening();
        return tile;
    }

    /**
     * Makes the ActivityManager shadow list BrightnessFloatingViewService as running, with no
     * other services.
     */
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

        // With nothing running, a tap starts the service and the tile turns active at once.
        tile.onClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        setRunning();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        // Once the service is listed as running, a tap stops it and the tile turns inactive.
        tile.onClick();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }

    // With no app activity started the tap opens the brightness page through the QS service.
    @Test
    public void tapWithNoActivityStartedOpensBrightnessPage() throws Exception {
        BrightnessTileService tile = permittedTile();
        // hasPermission is cleared after setup, so the tap must not start the service itself but
        // hand an activity PendingIntent to the QS service.
        OverlayController.state.hasPermission = false;
        PendingIntent[] handed = new PendingIntent[1];
        Class<?> qs = Class.forName("android.service.quicksettings.IQSService");
        // mService is TileService's private IQSService field. Setting it by reflection to a proxy
        // records the PendingIntent passed as args[1] to startActivity and returns null for every
        // call.
        Field service = TileService.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(tile, Proxy.newProxyInstance(qs.getClassLoader(), new Class<?>[]{qs}, (proxy, method, args) -> {
            if (method.getName().equals("startActivity")) handed[0] = (PendingIntent) args[1];
            return null;
        }));
        tile.onClick();

        assertTrue(handed[0].isActivity());
        handed[0].send();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Sending the PendingIntent starts the main activity with these three extras naming the
        // tool page, the floating brightness subpage and the checked action.
        assertEquals("tool", intent.getStringExtra("fragment"));
        assertEquals("brightness_floating", intent.getStringExtra("subpage"));
        assertEquals("checked", intent.getStringExtra("action"));
        // Building NewMainActivity from that intent must land on navigation_tool and start the
        // service, which finishes what the tap asked for.
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_tool, activity.navController.getCurrentDestination().id);
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutOverlayPermissionTileIsUnavailableAndTapStartsNothing() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        // Overlay drawing is not granted here, so the tile is unavailable even with consent given.
        BrightnessTileService tile = Robolectric.setupService(BrightnessTileService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        // The state is forced to inactive before the tap, so the tap's check is what must set it
        // back to unavailable, with no service started.
        tile.getQsTile().setState(Tile.STATE_INACTIVE);
        tile.onClick();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
