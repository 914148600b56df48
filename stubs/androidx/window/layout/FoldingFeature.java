// Stand-in for androidx.window.layout.FoldingFeature: where a fold lies in the window and its posture.
package androidx.window.layout;

import geometry.FoldBounds;
import window.FoldProperty;

public final class FoldingFeature {
    public final FoldBounds bounds;
    public final FoldProperty state;

    public FoldingFeature(FoldBounds bounds, FoldProperty state) {
        this.bounds = bounds;
        this.state = state;
    }
}
