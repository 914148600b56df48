/*
 * Static wrappers around Window.setColorMode, one for each colour mode. Each call replaces
 * whatever mode the window had, so switching between wide gamut and HDR needs no reset in between.
 */
package colormode;

import android.content.pm.ActivityInfo;
import android.view.Window;

/**
 * Colour modes of a window (API 26) for the HDR and wide-colour-gamut test pages.
 */
public final class WindowColorHelper {

    private WindowColorHelper() {
    }

    public static void enableWideColorGamut(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
    }

    public static void enableHdrWindow(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_HDR);
    }

    /**
     * Returns the window to the default colour mode, from either the wide-gamut or the HDR mode.
     */
    public static void disableWideColorGamut(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_DEFAULT);
    }
}
