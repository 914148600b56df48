// Stand-in for androidx.window.layout.WindowLayoutInfo: the display features (FoldFeature) of a window.
package window;

import java.util.List;

public final class LayoutInfo {
    public final List features;

    public LayoutInfo(List features) {
        this.features = features;
    }
}
