// Stand-in for androidx.window.layout.FoldingFeature: where a fold lies in the window and its posture.
package window;

import geometry.FoldBounds;

public final class FoldFeature {
    public final FoldBounds bounds;
    public final FoldProperty state;

    public FoldFeature(FoldBounds bounds, FoldProperty state) {
        this.bounds = bounds;
        this.state = state;
    }
}
