// Stand-in for com.google.android.material.elevation.ElevationOverlayProvider: in a dark theme, lightens a colour by elevation.
package com.google.android.material.elevation;

import android.content.Context;
import android.content.res.Configuration;

public class ElevationOverlayProvider {
    public final boolean dark;

    public ElevationOverlayProvider(Context context) {
        dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Blends white over the colour, more for higher elevations (light themes get no overlay). */
    public int compositeOverlayIfNeeded(int color, float elevation) {
        if (!dark || elevation <= 0f) {
            return color;
        }
        // A simpler curve than the library's logarithmic one, and applied to any colour, not only
        // colorSurface.
        float alpha = elevation / (elevation + 200f);
        int r = (int) ((color >> 16 & 0xFF) * (1 - alpha) + 255 * alpha);
        int g = (int) ((color >> 8 & 0xFF) * (1 - alpha) + 255 * alpha);
        int b = (int) ((color & 0xFF) * (1 - alpha) + 255 * alpha);
        return (color & 0xFF000000) | r << 16 | g << 8 | b;
    }
}
