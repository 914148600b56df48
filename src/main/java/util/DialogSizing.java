/*
 * Divides the metrics' width and height by factor and truncates each toward zero before setting
 * the window size.
 */
package util;

import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Sizes a tool dialog's window to the activity's display divided by factor (1 fills it, 1.5 takes
 * two thirds of each side).
 */
public final class DialogSizing {

    private DialogSizing() {
    }

    public static void apply(Window window, DisplayMetrics metrics, float factor) {
        // A 1080 x 2400 display with factor 1.5 gives 720 x 1600.
        window.setLayout((int) (metrics.widthPixels / factor), (int) (metrics.heightPixels / factor));
    }
}
