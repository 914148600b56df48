/*
 * Scales dp by the display density and rounds half up, so 0.2 dp at density 2.5 gives 1 px.
 */
package util;

import android.content.Context;

/**
 * Converts density-independent pixels to whole pixels (48 dp at density 2.75 gives 132).
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
