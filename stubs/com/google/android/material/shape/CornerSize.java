// Stand-in for com.google.android.material.shape.CornerSize (compile-only): a fixed size.
package com.google.android.material.shape;

import android.graphics.RectF;

public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    /**
     * Bounds ignored, unlike RelativeCornerSize.
     */
    public float resolve(RectF bounds) {
        return size;
    }
}
