/*
 * Passes an integer rate to Surface.setFrameRate with the default compatibility mode.
 */
package surface;

import android.view.Surface;

/**
 * Frame-rate hint for a surface (API 30).
 */
public final class SurfaceFrameRateSetter {

    private SurfaceFrameRateSetter() {
    }

    public static void setFrameRate(Surface surface, int rate) {
        surface.setFrameRate(rate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
    }
}
