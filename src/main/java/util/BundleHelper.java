/*
 * Builds string-only Bundles for analytics parameters, and blends the theme's background and
 * primary colours into one opaque surface colour per level.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.privinix.tools.display.R;

import com.google.android.material.color.MaterialColors;

/**
 * Analytics parameter bundles, and the theme's surface colour at an elevation level.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    /**
     * A new mutable bundle with two string entries; callers may add more.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        // If key1 equals key2, only value2 is left in the bundle.
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * The surface colour at level (1 = flat, up to 6 = highest): the background colour with the
     * primary colour laid over it, 2% more of it for each level.
     */
    public static int resolveColor(Context context, int level) {
        // White is used when the theme gives no colorBackground. The primary colour falls back to
        // that surface, which makes every level equal to the plain surface.
        int surface = MaterialColors.getColor(context, android.R.attr.colorBackground, Color.WHITE);
        int tint = MaterialColors.getColor(context, R.attr.colorPrimary, surface);
        // Level 1 gives f = 0, the plain surface. Level 6 gives 0.10, so a white surface under a
        // pure blue primary becomes rgb(230, 230, 255). Nothing clamps level here.
        float f = (level - 1) * 0.02f;
        // Color.rgb drops the alpha of both theme colours, so the result is always opaque.
        return Color.rgb(
                Math.round(Color.red(surface) * (1 - f) + Color.red(tint) * f),
                Math.round(Color.green(surface) * (1 - f) + Color.green(tint) * f),
                Math.round(Color.blue(surface) * (1 - f) + Color.blue(tint) * f));
    }
}
