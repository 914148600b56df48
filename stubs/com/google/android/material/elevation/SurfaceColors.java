// Stand-in for Material's SurfaceColors: the same operation as util.BundleHelper.resolveColor, which does it (level = ordinal + 1).
package com.google.android.material.elevation;

import android.content.Context;

import util.BundleHelper;

public enum SurfaceColors {
    SURFACE_0, SURFACE_1, SURFACE_2, SURFACE_3, SURFACE_4, SURFACE_5;

    public int getColor(Context context) {
        return BundleHelper.resolveColor(context, ordinal() + 1);
    }
}
