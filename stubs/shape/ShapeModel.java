// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (compile-only): round corners of one size.
package shape;

import com.google.android.gms.internal.ads.Fh;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CornerSize;

public class ShapeModel {
    public final CornerTreatment topLeftCorner = new RoundCorner(), topRightCorner = topLeftCorner,
            bottomRightCorner = topLeftCorner, bottomLeftCorner = topLeftCorner;
    public final CornerSize topLeftSize, topRightSize, bottomRightSize, bottomLeftSize;

    public ShapeModel(float size) {
        topLeftSize = topRightSize = bottomRightSize = bottomLeftSize = new CornerSize(size);
    }

    public Fh toBuilder() {
        return new Fh(topLeftSize.size);
    }
}
