/*
 * Checks the Overview page that the main activity opens on: its display caption, the preview's
 * ratio and aspect text, and the fold rectangle and labels taken from pushed window layout info.
 * It also checks the cutout-path toggle bound to taps on the preview, and how the preview draws a
 * cutout box in a corner. Before each test, @Before stores consent and a 1080 by 2400 display.
 * open() then builds the activity, idles the looper and returns the start destination's fragment,
 * and @After destroys the activity after every test.
 */
package com.privinix.tools.display.activity.ui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.DisplayCutout;

import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.view.ScreenView;

import geometry.FoldBounds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import androidx.window.layout.FoldingFeature;
import window.FoldProperty;
import window.LayoutInfo;
import windowinfo.InfoTrackerFactory;

/** The Overview page (caption, preview, fold) and the cutout toggle on the preview. */
@RunWith(RobolectricTestRunner.class)
public class OverviewPageTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final Display display = ShadowDisplay.getDefaultDisplay();
    private ActivityController<NewMainActivity> controller;

    @Before
    public void consent() {
        // Clearing first keeps OVERVIEW_SHOW_CUTOUT_PATH and other keys from carrying over between
        // tests; the size is set before any activity reads it.
        prefs.edit().clear().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2400);
    }

    @After
    public void stop() {
        // Stopping the page takes its listener off the window-info stand-in, whose list is static.
        controller.pause().stop().destroy();
    }

    private OverViewFragment open() {
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NewMainActivity activity = controller.get();
        // The activity must land on this destination with no navigation step; the lookup below
        // relies on the page being the nav host's current fragment.
        assertEquals(2131362311, activity.navController.getCurrentDestination().id);
        return (OverViewFragment) activity.navHostFragment.getChildFragmentManager().findFragmentById(2131362298);
    }

    @Test
    public void opensOnOverviewWithCaptionPreviewAndFold() {
        OverViewFragment page = open();
        // The caption ends with the display id in parentheses, and the default display's id is 0.
        assertTrue(page.binding.displayNameText.getText().toString().endsWith("(0)"));
        // The preview keeps the raw pixel sizes as its ratio, not the reduced 20 : 9.
        assertEquals(1080, page.binding.screenView.ratioWidth);
        assertEquals(2400, page.binding.screenView.ratioHeight);
        assertTrue(page.binding.aspectRatioText.getText().toString().startsWith("20 : 9"));

        // A display feature of another kind is skipped.
        InfoTrackerFactory.push(new LayoutInfo(List.of(new Object(), new FoldingFeature(
                new FoldBounds(0, 1190, 1080, 1210), FoldProperty.HALF_OPENED))));
        shadowOf(Looper.getMainLooper()).idle();
        // The fold band spans the full 1080 width at y 1190 to 1210, hence the Horizontal label;
        // the preview's selection holds the same rectangle in display pixels.
        assertEquals(new Rect(0, 1190, 1080, 1210), new Rect(page.binding.screenView.selectStartX,
                page.binding.screenView.selectStartY, page.binding.screenView.selectEndX,
                page.binding.screenView.selectEndY));
        assertEquals("Horizontal", page.overViewModel.edgeLabelX.getValue());
        assertEquals("Half opened", page.overViewModel.edgeLabelY.getValue());
    }

    @Test
    public void tappingPreviewWithCutoutFlipsCutoutPath() {
        // A 90 px top inset with a bounding box in the middle of the top edge (x 400 to 680), so
        // the preview has a cutout to toggle.
        shadowOf(display).setDisplayCutout(new DisplayCutout(Insets.of(0, 90, 0, 0),
                null, new Rect(400, 0, 680, 90), null, null));
        OverViewFragment page = open();
        page.binding.screenView.performClick();
        // Read with default true, so only a written false passes; the second tap must then write
        // true, read with default false.
        assertFalse(prefs.getBoolean("OVERVIEW_SHOW_CUTOUT_PATH", true));
        page.binding.screenView.performClick();
        assertTrue(prefs.getBoolean("OVERVIEW_SHOW_CUTOUT_PATH", false));
    }

    @Test
    public void cutoutBoxInACornerIsPulledInAndItsBandIsSolid() {
        // Stored off before opening, so the page draws with the cutout path hidden.
        prefs.edit().putBoolean("OVERVIEW_SHOW_CUTOUT_PATH", false).commit();
        shadowOf(display).setDisplayCutout(new DisplayCutout(Insets.of(0, 90, 0, 0),
                null, new Rect(900, 0, 1080, 90), null, null));
        ScreenView preview = open().binding.screenView;
        List<Float> boxRadii = new ArrayList<>();
        List<PathEffect> bandEffects = new ArrayList<>();
        // The Canvas subclass records each drawRoundRect call instead of painting it: the radii of
        // fills in the accent colour, and the path effects of strokes wider than 100 px.
        preview.draw(new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL && paint.getColor() == preview.accentColor) boxRadii.add(rx);
                if (paint.getStrokeWidth() > 100) bandEffects.add(paint.getPathEffect());
            }
        });
        // The last fill is the box (after the screen's). In the top-right corner it is rounded by
        // half its short side (90), not the 8 px of a box in no corner.
        assertEquals(45 * preview.getInnerRatio(), boxRadii.get(boxRadii.size() - 1), 1e-3f);
        // Exactly one wide stroke is drawn, and it has no path effect, so the band is solid rather
        // than dashed.
        assertEquals(1, bandEffects.size());
        assertNull(bandEffects.get(0));
    }
}
