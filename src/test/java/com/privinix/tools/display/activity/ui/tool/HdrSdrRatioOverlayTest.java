/*
 * Checks the HDR/SDR ratio overlay end to end. The tool switch and the page toggle start
 * HdrOverlayService with two intents, one carrying the text size and one the style, and the
 * service, built from those same intents, shows and restyles its label window. The style extras
 * carry alpha, horizontal position, vertical position and font separately, while the service ORs
 * the two positions into its window gravity. Each started() pops the next service start recorded
 * by the shadow application, so the assertions must follow the order in which the code starts
 * them. The overlay permission is granted before each test, and the process-wide overlay state is
 * reset after it.
 */
package com.privinix.tools.display.activity.ui.tool;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.service.HdrOverlayService;
import com.privinix.tools.display.service.tile.HdrSdrRatioTileService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HdrSdrRatioOverlayTest {
    /**
     * Actions of the two intents; started() matches each popped intent's action against them.
     */
    private static final String SIZE = "com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE";
    private static final String STYLE = "com.privinix.tools.display.HDR_UPDATE_STYLE";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void permit() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void reset() {
        resetOverlay();
    }

    /**
     * Pops the oldest unconsumed service start and fails unless it targets HdrOverlayService with
     * the given action. Null is a valid action here, used for a plain start.
     */
    private Intent started(String action) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(action, intent.getAction());
        assertEquals(HdrOverlayService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Missing extras read as -1, so an absent field fails the check instead of matching a zero.
     */
    private static void assertStyle(Intent style, float alpha, int horizontal, int vertical, int font) {
        assertEquals(alpha, style.getFloatExtra("extra_alpha", -1), 1e-6f);
        assertEquals(horizontal, style.getIntExtra("extra_horizontal_position", -1));
        assertEquals(vertical, style.getIntExtra("extra_vertical_position", -1));
        assertEquals(font, style.getIntExtra("extra_font", -1));
    }

    /**
     * Lists HdrOverlayService as running in the shadow ActivityManager. The tile and the reopened
     * page both report the overlay as on after this call.
     */
    private void serviceRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, HdrOverlayService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(info));
    }

    // The tool switch starts the service with its size and style, the service shows its
    // label and applies the style, the tile follows it, and the switch stops it.
    @Test
    public void switchStartsStyledServiceTileFollowsAndSwitchStopsIt() {
        ToolFragment tool = page(startOnToolPage());
        click(tool.hdrSdrRatioSwitch);
        // Size is always started before style, so the pops take them in that order.
        Intent size = started(SIZE);
        assertEquals(24f, size.getFloatExtra("extra_text_size", 0), 0f);
        Intent style = started(STYLE);
        // With nothing stored, the style is alpha 0.5, horizontal 8388613, vertical 48 and font 0.
        assertStyle(style, 0.5f, 8388613, 48, 0);
        assertTrue(tool.viewModel.hdrEnabled.getValue());

        // The service is built from the size intent itself, so it receives exactly what the switch
        // sent.
        ServiceController<HdrOverlayService> service =
                Robolectric.buildService(HdrOverlayService.class, size).create().startCommand(0, 1);
        TextView label = service.get().textView;
        assertTrue(windows().contains(label));
        assertEquals("1.00", label.getText().toString());
        // The style intent reaches the same service instance as a second command. The gravity
        // becomes 48 | 8388613, and the alpha is also written to HDR_SDR_RATIO_KEY_ALPHA.
        service.withIntent(style).startCommand(0, 2);
        assertEquals(0.5f, service.get().layoutParams.alpha, 1e-6f);
        assertEquals(48 | 8388613, service.get().layoutParams.gravity);
        assertEquals(0.5f, prefs.getFloat("HDR_SDR_RATIO_KEY_ALPHA", 0), 1e-6f);

        serviceRuns();
        HdrSdrRatioTileService tile = Robolectric.setupService(HdrSdrRatioTileService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        // Clicking an active tile stops the service and turns the tile inactive. A second click
        // starts it again with no action.
        tile.onClick();
        assertEquals(HdrOverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        tile.onClick();
        started(null);
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        // The switch is still on from the first click, so this click turns it off and stops the
        // service.
        click(tool.hdrSdrRatioSwitch);
        assertEquals(HdrOverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(tool.viewModel.hdrEnabled.getValue());
    }

    // Chips, sliders and the font list store HDR_SDR_RATIO_* and send the service its style.
    @Test
    public void hdrPageStoresStyleAndSendsItToTheService() {
        ToolFragment tool = page(startOnToolPage());
        click(tool.hdrSdrRatioRow);
        HdrSdrRatioFragment hdr = page((NewMainActivity) tool.requireActivity());
        // The page toggle starts the service with size then style, and only then enables the
        // sliders.
        click(hdr.overlayToggle);
        started(SIZE);
        started(STYLE);
        assertTrue(hdr.primarySlider.isEnabled());

        // Every control change sends a fresh style intent. The left chip gives 8388611 and the
        // bottom chip gives 80.
        click(hdr.rateChipGroup.findViewById(R.id.refresh_rate_chip_left));
        assertStyle(started(STYLE), 0.5f, 8388611, 48, 0);
        click(hdr.hdrChipGroup.findViewById(R.id.refresh_rate_chip_bottom));
        assertStyle(started(STYLE), 0.5f, 8388611, 80, 0);
        // Touching at the slider's width moves it to its end, 48, and sends only a size intent.
        touch(hdr.primarySlider, hdr.primarySlider.getWidth());
        assertEquals(48f, started(SIZE).getFloatExtra("extra_text_size", 0), 0f);
        // The second slider at its start stores opacity 10, which reaches the service as alpha
        // 0.1; stored 80 becomes 0.8 in the next test.
        touch(hdr.secondarySlider, 0);
        assertStyle(started(STYLE), 0.1f, 8388611, 80, 0);
        // Row 1 of the font list sends font 1 and stores it.
        pick(hdr.dropdown, 1);
        assertStyle(started(STYLE), 0.1f, 8388611, 80, 1);

        assertEquals(8388611, prefs.getInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", 0));
        assertEquals(80, prefs.getInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", 0));
        assertEquals(48, prefs.getInt("HDR_SDR_RATIO_FONT_SIZE_KEY", 0));
        assertEquals(10, prefs.getInt("HDR_SDR_RATIO_OPACITY_KEY", 0));
        assertEquals(1, prefs.getInt("HDR_SDR_RATIO_FONT_KEY", 0));
    }

    // Opening the page must not start a stopped overlay; a running one reads as on and gets the
    // stored style again.
    @Test
    public void openingThePageStartsNothingUnlessTheServiceRuns() {
        // Stored values before the page opens: horizontal 1 checks the centre chip, font 1 shows
        // as "Default", and opacity 80 later goes out as alpha 0.8.
        prefs.edit().putInt("HDR_SDR_RATIO_VERTICAL_GRAVITY_KEY", 80).putInt("HDR_SDR_RATIO_HORIZONTAL_GRAVITY_KEY", 1)
                .putInt("HDR_SDR_RATIO_FONT_SIZE_KEY", 36).putInt("HDR_SDR_RATIO_OPACITY_KEY", 80)
                .putInt("HDR_SDR_RATIO_FONT_KEY", 1).commit();
        NewMainActivity activity = startOnToolPage();
        click(((ToolFragment) page(activity)).hdrSdrRatioRow);
        HdrSdrRatioFragment hdr = page(activity);
        assertTrue(((CompoundButton) hdr.rateChipGroup.findViewById(R.id.refresh_rate_chip_center)).isChecked());
        assertTrue(((CompoundButton) hdr.hdrChipGroup.findViewById(R.id.refresh_rate_chip_bottom)).isChecked());
        assertEquals(36f, hdr.primarySlider.getValue(), 0f);
        assertEquals(80f, hdr.secondarySlider.getValue(), 0f);
        assertEquals("Default", hdr.dropdown.getText().toString());
        // Opening the page with the service not running sends nothing, and the toggle and sliders
        // stay off.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(hdr.overlayToggle.isChecked());
        assertFalse(hdr.primarySlider.isEnabled());

        // With the service listed as running, going back and reopening the page reads it as on and
        // resends size 36 with the stored style.
        serviceRuns();
        activity.onBackPressed();
        idle();
        click(((ToolFragment) page(activity)).hdrSdrRatioRow);
        hdr = page(activity);
        assertTrue(hdr.overlayToggle.isChecked());
        assertEquals(36f, started(SIZE).getFloatExtra("extra_text_size", 0), 0f);
        assertStyle(started(STYLE), 0.8f, 1, 80, 1);
    }
}
