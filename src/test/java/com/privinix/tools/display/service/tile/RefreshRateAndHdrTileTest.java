/*
 * Checks the refresh-rate and HDR/SDR ratio tiles together against the gates they share: overlay
 * permission, privacy-policy consent and the device lock. resetOverlay runs after the test so the
 * static OverlayController state changed here does not carry over.
 */
package com.privinix.tools.display.service.tile;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.resetOverlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import overlay.OverlayController;

@RunWith(RobolectricTestRunner.class)
public class RefreshRateAndHdrTileTest {

    @After
    public void reset() {
        resetOverlay();
    }

    private static void assertStates(int expected, TileService... tiles) {
        for (TileService tile : tiles) {
            assertEquals(expected, tile.getQsTile().getState());
        }
    }

    // Without overlay permission or consent both tiles are unavailable and a tap shows nothing;
    // while the device is locked a tap is ignored.
    @Test
    public void tilesNeedPermissionAndConsentAndIgnoreTapsWhileLocked() {
        Application app = RuntimeEnvironment.getApplication();
        // hasPermission alone is not enough: without setCanDrawOverlays both tiles still turn
        // unavailable when tapped.
        OverlayController.state.hasPermission = true;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        RefreshRateTileService rate = Robolectric.setupService(RefreshRateTileService.class);
        HdrSdrRatioTileService hdr = Robolectric.setupService(HdrSdrRatioTileService.class);
        // Both tiles start inactive, so the change a tap makes to unavailable can be seen.
        rate.getQsTile().setState(Tile.STATE_INACTIVE);
        hdr.getQsTile().setState(Tile.STATE_INACTIVE);
        rate.onClick();
        hdr.onClick();
        assertStates(Tile.STATE_UNAVAILABLE, rate, hdr);
        assertFalse(OverlayController.state.showing);
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed but consent withdrawn, the next onStartListening still leaves both
        // unavailable.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", false).commit();
        rate.onStartListening();
        hdr.onStartListening();
        assertStates(Tile.STATE_UNAVAILABLE, rate, hdr);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        // Both gates pass but the device is reported locked: listening makes the tiles inactive,
        // and taps then show nothing and start no service.
        shadowOf(rate).setLocked(true);
        shadowOf(hdr).setLocked(true);
        rate.onStartListening();
        hdr.onStartListening();
        rate.onClick();
        hdr.onClick();
        assertStates(Tile.STATE_INACTIVE, rate, hdr);
        assertFalse(OverlayController.state.showing);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
