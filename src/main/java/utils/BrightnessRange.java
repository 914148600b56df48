/*
 * Two SDK checks split the platform into three label sets for the screen-mode page.
 */
package utils;

import android.os.Build;

/**
 * Which names Samsung's screen modes have on this platform version, for the screen-mode page.
 */
public final class BrightnessRange {

    private BrightnessRange() {
    }

    /**
     * Before Android 7 the modes have the names the layout gives them.
     */
    public static boolean usesDefaultModeLabels() {
        // When both checks are false (API 24 to 28), the page needs the labels for that middle
        // range.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /**
     * From Android 10 only the third mode is renamed ("vibrant").
     */
    public static boolean usesSingleModeLabel() {
        // Android 10 and later returns true here, while usesDefaultModeLabels returns false, so
        // the two checks never hold together.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
