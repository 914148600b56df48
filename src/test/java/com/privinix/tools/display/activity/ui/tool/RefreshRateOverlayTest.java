/*
 * Checks the refresh-rate overlay that OverlayController keeps in its static state. The tool
 * switch, the FPS page toggle and RefreshRateTileService all add or remove state.overlayView as a
 * window, and the view model and the tile follow. The FPS page stores its chips, sliders and font
 * choice under FPS_* keys and restyles the RefreshRateSurfaceView held in state.valueView. A newly
 * shown overlay reads the stored keys. Permission is granted before each test, and the overlay
 * state is reset after.
 */
package com.privinix.tools.display.activity.ui.tool;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.service.tile.RefreshRateTileService;
import com.privinix.tools.fpsviewer.RefreshRateSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import overlay.OverlayController;

@RunWith(RobolectricTestRunner.class)
public class RefreshRateOverlayTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void permit() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void reset() {
        resetOverlay();
    }

    /**
     * Builds a fresh tile on each call; onStartListening reads the current overlay state into its
     * Tile.
     */
    private static RefreshRateTileService listeningTile() {
        RefreshRateTileService tile = Robolectric.setupService(RefreshRateTileService.class);
        tile.onStartListening();
        return tile;
    }

    private static boolean checked(View group, int chipId) {
        return ((CompoundButton) group.findViewById(chipId)).isChecked();
    }

    /**
     * Reads the gravity from the overlay view's window layout params, which hold the horizontal
     * and vertical chip values ORed together.
     */
    private static int windowGravity() {
        return ((WindowManager.LayoutParams) OverlayController.state.overlayView.getLayoutParams()).gravity;
    }

    // The tool switch, the FPS page toggle and the tile each add or remove the overlay window.
    @Test
    public void switchToggleAndTileShowAndRemoveTheOverlay() {
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = page(activity);
        // Counts the windows already present, the activity's among them. A shown overlay adds
        // exactly one to this count.
        int base = windows().size();

        click(tool.refreshRateSwitch);
        View overlay = OverlayController.state.overlayView;
        assertTrue(windows().contains(overlay));
        assertTrue(tool.viewModel.fpsEnabled.getValue());
        // A tile created after the switch reports active, so tiles take the state when they start
        // listening.
        assertEquals(Tile.STATE_ACTIVE, listeningTile().getQsTile().getState());
        click(tool.refreshRateSwitch);
        assertFalse(windows().contains(overlay));
        assertFalse(tool.viewModel.fpsEnabled.getValue());
        assertEquals(Tile.STATE_INACTIVE, listeningTile().getQsTile().getState());

        click(tool.refreshRateRow);
        FpsFragment fps = page(activity);
        // The FPS page toggle shows the same kind of overlay as the switch, adding one window.
        click(fps.overlayToggle);
        assertEquals(base + 1, windows().size());
        assertTrue(fps.viewModel.fpsEnabled.getValue());

        RefreshRateTileService tile = listeningTile();
        // Clicking the tile removes the window directly while the page is still open.
        tile.onClick();
        assertEquals(base, windows().size());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        // The page's toggle picks up the tile's change once the activity regains window focus,
        // which the test triggers by hand.
        activity.onWindowFocusChanged(true);
        assertFalse(fps.overlayToggle.isChecked());
        tile.onClick();
        assertEquals(base + 1, windows().size());
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
    }

    // Chips, sliders and the font list store FPS_* and restyle the shown overlay.
    @Test
    public void fpsPageStoresStyleAndAppliesItToTheOverlay() {
        NewMainActivity activity = startOnToolPage();
        click(((ToolFragment) page(activity)).refreshRateRow);
        FpsFragment fps = page(activity);
        // Defaults, and the controls stay off until the overlay is on.
        assertTrue(checked(fps.rateChipGroup, R.id.refresh_rate_chip_left));
        assertTrue(checked(fps.fpsChipGroup, R.id.refresh_rate_chip_top));
        assertEquals(24f, fps.primarySlider.getValue(), 0f);
        assertEquals(50f, fps.secondarySlider.getValue(), 0f);
        assertEquals("Monospace", fps.dropdown.getText().toString());
        assertFalse(fps.primarySlider.isEnabled());
        click(fps.overlayToggle);
        assertTrue(fps.primarySlider.isEnabled());
        // The default left chip gives 8388611 and the default top chip gives 48, ORed into the
        // window gravity.
        assertEquals(48 | 8388611, windowGravity());

        click(fps.rateChipGroup.findViewById(R.id.refresh_rate_chip_right));
        click(fps.fpsChipGroup.findViewById(R.id.refresh_rate_chip_bottom));
        // The first slider at its end gives font size 48, and the second at its start gives
        // opacity 10.
        touch(fps.primarySlider, fps.primarySlider.getWidth());
        touch(fps.secondarySlider, 0);
        pick(fps.dropdown, 1);

        assertEquals(8388613, prefs.getInt("FPS_HORIZONTAL_GRAVITY_KEY", 0));
        assertEquals(80, prefs.getInt("FPS_VERTICAL_GRAVITY_KEY", 0));
        assertEquals(48, prefs.getInt("FPS_FONT_SIZE_KEY", 0));
        assertEquals(10, prefs.getInt("FPS_OPACITY_KEY", 0));
        assertEquals(1, prefs.getInt("FPS_FONT_KEY", 0));
        // Opacity 10 reaches the view as textAlpha 0.1. Size 48 is converted from sp to pixels and
        // truncated to int, and font 1 selects Typeface.DEFAULT.
        RefreshRateSurfaceView rate = OverlayController.state.valueView;
        assertEquals(80 | 8388613, windowGravity());
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48,
                fps.getResources().getDisplayMetrics()), rate.textSize);
        assertEquals(0.1f, rate.textAlpha, 1e-6f);
        assertSame(Typeface.DEFAULT, rate.paint.getTypeface());
    }

    // The next overlay gets the stored style.
    @Test
    public void storedStyleIsGivenToTheNextOverlay() {
        // Stored values: horizontal 1 with vertical 80 gives gravity 80 | 1, opacity 80 gives
        // alpha 0.8, and size 36 is in sp.
        prefs.edit().putInt("FPS_VERTICAL_GRAVITY_KEY", 80).putInt("FPS_HORIZONTAL_GRAVITY_KEY", 1)
                .putInt("FPS_FONT_SIZE_KEY", 36).putInt("FPS_OPACITY_KEY", 80).putInt("FPS_FONT_KEY", 1).commit();
        NewMainActivity activity = startOnToolPage();
        click(((ToolFragment) page(activity)).refreshRateRow);
        FpsFragment fps = page(activity);
        click(fps.overlayToggle);
        RefreshRateSurfaceView rate = OverlayController.state.valueView;
        // The overlay takes these values when it is first shown, with no control touched.
        assertEquals(80 | 1, windowGravity());
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36,
                fps.getResources().getDisplayMetrics()), rate.textSize);
        assertEquals(0.8f, rate.textAlpha, 1e-6f);
        assertSame(Typeface.DEFAULT, rate.paint.getTypeface());
    }
}
