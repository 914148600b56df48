/*
 * Drives the tool page through ToolPagesHost to check the window colour mode each page sets. On a
 * phone-sized screen the HDR and wide-colour-gamut rows navigate to full pages that change the
 * activity window's colour mode, and leaving the HDR page puts it back to default. Under a wide
 * landscape configuration the same rows open dialogs instead, tagged "hdr" and
 * "wide_color_gamut_fragment". These dialogs change only their own dialog window, and the nav
 * destination stays on the tool page.
 */
package com.privinix.tools.display.activity.ui.tool;

import static android.content.pm.ActivityInfo.COLOR_MODE_DEFAULT;
import static android.content.pm.ActivityInfo.COLOR_MODE_HDR;
import static android.content.pm.ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Window;

import com.privinix.tools.display.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HDR and wide-colour-gamut pages switch the colour mode of the window that shows them. */
@RunWith(RobolectricTestRunner.class)
public class ColorModePagesTest {

    @Test
    public void hdrPageSetsHdrModeAndRestoresItOnLeaving() {
        ToolPagesHost host = new ToolPagesHost();
        // The window is taken before navigating, so the same window object can be checked again
        // after the page is left.
        Window window = host.activity.getWindow();
        host.click(R.id.brightnessTheme);
        assertEquals(R.id.navigation_hdr, host.destination());
        assertEquals(COLOR_MODE_HDR, window.getAttributes().getColorMode());

        // Back goes through the activity. Idling the main looper lets the navigation finish and
        // the HDR page's leave handling run before the destination and mode are read.
        host.activity.onBackPressed();
        OverlayPages.idle();
        assertEquals(R.id.navigation_tool, host.destination());
        assertEquals(COLOR_MODE_DEFAULT, window.getAttributes().getColorMode());
    }

    @Test
    public void wideColorGamutPageSetsWideGamutMode() {
        ToolPagesHost host = new ToolPagesHost();
        host.click(R.id.brightnessSpeed);
        assertEquals(R.id.navigation_wide_color_gamut, host.destination());
        assertEquals(COLOR_MODE_WIDE_COLOR_GAMUT, host.activity.getWindow().getAttributes().getColorMode());
    }

    /** As dialogs, the pages switch the dialog's window, the activity's stays default, and the toolbar closes them. */
    @Test
    @Config(qualifiers = "w820dp-h600dp-land")
    public void dialogPagesSwitchTheDialogWindowOnly() {
        ToolPagesHost host = new ToolPagesHost();
        Window activityWindow = host.activity.getWindow();
        host.click(R.id.brightnessTheme);
        // host.dialog returns the fragment shown under the tag, or null once it is dismissed, as
        // the later assertNull relies on.
        HDRFragment hdr = (HDRFragment) host.dialog("hdr");
        assertEquals(COLOR_MODE_HDR, hdr.dialog.getWindow().getAttributes().getColorMode());
        assertEquals(COLOR_MODE_DEFAULT, activityWindow.getAttributes().getColorMode());
        // The toolbar's navigation button dismisses the dialog, which frees the tag before the
        // second row is clicked.
        ToolPagesHost.clickNavigation(hdr.toolbar);
        assertNull(host.dialog("hdr"));

        host.click(R.id.brightnessSpeed);
        WideColorGamutFragment wide = (WideColorGamutFragment) host.dialog("wide_color_gamut_fragment");
        assertEquals(COLOR_MODE_WIDE_COLOR_GAMUT, wide.dialog.getWindow().getAttributes().getColorMode());
        assertEquals(COLOR_MODE_DEFAULT, activityWindow.getAttributes().getColorMode());
        // Dialog pages never move the nav host, so the destination is still the tool page after
        // both dialogs.
        assertEquals(R.id.navigation_tool, host.destination());
    }
}
