/*
 * A single platform check: true only below Android 10 (API 29).
 */
package util;

import android.os.Build;

/**
 * Whether a window under gesture navigation needs a translucent navigation bar rather than a
 * transparent bar colour.
 */
public final class ReceiverUtil {

    private ReceiverUtil() {
    }

    /**
     * Before Android 10 the system does not draw content behind a bar that is only given a
     * transparent colour, so a gesture bar that some vendors offer there needs the translucent flag.
     */
    public static boolean isTranslucentNavigationNeeded() {
        // Decided from the SDK level alone; the navigation mode itself is never read here.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
