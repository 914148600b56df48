// Stand-in for Material's SurfaceColors.getColor (level passed as enum ordinal + 1): the surface colour tinted with the primary colour for that elevation.
package y0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class a_2 {
    // elevation in dp of SURFACE_0..SURFACE_5, indexed by ordinal + 1
    private static final float[] ELEVATION_DP = {0, 0, 1, 3, 6, 8, 12};

    public static int a(Context context, int surfaceLevel) {
        TypedArray colors = context.obtainStyledAttributes(
                new int[]{android.R.attr.colorBackground, android.R.attr.colorPrimary});
        int surface = colors.getColor(0, Color.WHITE);
        int primary = colors.getColor(1, Color.BLACK);
        colors.recycle();
        float dp = ELEVATION_DP[surfaceLevel];
        // tonal elevation: the primary colour shows through more the higher the surface sits
        float alpha = dp <= 0 ? 0 : (4.5f * (float) Math.log(dp + 1) + 2) / 100f;
        return Color.rgb(
                Math.round(Color.red(surface) * (1 - alpha) + Color.red(primary) * alpha),
                Math.round(Color.green(surface) * (1 - alpha) + Color.green(primary) * alpha),
                Math.round(Color.blue(surface) * (1 - alpha) + Color.blue(primary) * alpha));
    }
}
