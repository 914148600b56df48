/*
 * Keeps an API 29 call apart. On older platforms the call throws NoSuchMethodError, so callers
 * must check the SDK level first.
 */
package app.display;

import android.view.View;

/**
 * View settings that exist from API 29.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Keeps the system's force-dark mode from recolouring the floating handle.
     */
    public static void applyApi29Settings(View view) {
        view.setForceDarkAllowed(false);
    }
}
