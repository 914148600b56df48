// Stand-in for Material's SurfaceColors.getColor (level passed as enum ordinal + 1): the same operation as util.BundleHelper.resolveColor, which does it.
package y0;

import android.content.Context;

import util.BundleHelper;

public final class a_2 {
    public static int a(Context context, int surfaceLevel) {
        return BundleHelper.resolveColor(context, surfaceLevel);
    }
}
