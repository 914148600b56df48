// Stand-in for com.google.android.material.shape.ShapeAppearanceModel.Builder (compile-only): c = setAllCornerSizes, a = build.
package com.google.android.gms.internal.ads;

import shape.ShapeModel;

public final class Fh {
    public float size;

    public Fh(float size) {
        this.size = size;
    }

    public Fh c(float size) {
        this.size = size;
        return this;
    }

    public ShapeModel a() {
        return new ShapeModel(size);
    }
}
