/*
 * Robolectric tests start NewMainActivity with different intents and check where navigation lands
 * and whether a service starts. The Before step stores the policy agreement so no consent overlay
 * covers the pages. The start helper forces the component to NewMainActivity and drains the main
 * looper, so navigation posted during setup has run before the checks.
 */
package com.privinix.tools.display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.privinix.tools.display.R;
import com.privinix.tools.display.service.BrightnessFloatingViewService;
import com.privinix.tools.display.service.tile.HdrSdrRatioTileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Shortcuts, the tile long-press and caller extras open the tool page and its sub-pages. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void agree() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
    }

    private NewMainActivity start(Intent intent) {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                intent.setClass(app, NewMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void refreshRateShortcutOpensFpsPage() {
        // Only the action string is set, with no extras.
        NewMainActivity activity =
                start(new Intent("com.privinix.tools.display.action.refreshrate"));
        assertEquals(R.id.navigation_refresh_rate,
                activity.navController.getCurrentDestination().id);
    }

    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void tileLongPressOnWideScreenOpensHdrSdrRatioDialog() {
        // The tile is named only through EXTRA_COMPONENT_NAME, the extra a tile long-press
        // carries.
        NewMainActivity activity = start(new Intent().putExtra(Intent.EXTRA_COMPONENT_NAME,
                new ComponentName(app, HdrSdrRatioTileService.class)));
        assertEquals(R.id.navigation_tool, activity.navController.getCurrentDestination().id);
        assertNotNull(activity.navHostFragment.getChildFragmentManager()
                .findFragmentByTag("hdr_sdr_ratio_fragment"));
    }

    @Test
    public void brightnessExtrasStartServiceOnlyWithAction() {
        // Kept as a controller so a second intent can reach the same activity through newIntent.
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(
                NewMainActivity.class,
                new Intent("com.privinix.tools.display.action.brightness")
                        .setClass(app, NewMainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_tool,
                controller.get().navController.getCurrentDestination().id);
        // The brightness action alone opens the tool page but starts no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Page, sub-page and the checked action, delivered together as a new intent, do start the
        // floating brightness service.
        controller.newIntent(new Intent(app, NewMainActivity.class)
                .putExtra("fragment", "tool")
                .putExtra("subpage", "brightness_floating")
                .putExtra("action", "checked"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BrightnessFloatingViewService.class.getName(),
                started.getComponent().getClassName());
    }
}
