// Stand-in for androidx.window.layout.WindowLayoutInfo: the display features (FoldingFeature) of a window.
package window;

import java.util.List;
import androidx.window.layout.FoldingFeature;

public final class LayoutInfo {
    public final List features;

    public LayoutInfo(List features) {
        this.features = features;
    }
}
