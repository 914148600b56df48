/*
 * Static setters for layoutInDisplayCutoutMode. Each one only writes the field, so the change
 * takes effect once the params are applied to the window.
 */
package cutout;

import android.view.WindowManager;

/**
 * Lets a window's content reach into the display cutout: on every edge from API 30, on the short
 * edges on API 28-29.
 */
public final class DisplayCutoutHelper {

    private DisplayCutoutHelper() {
    }

    public static void setCutoutModeApi30(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setCutoutModeApi28(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
