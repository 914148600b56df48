// Stand-in for androidx.window.core.Bounds: an immutable rectangle in window pixels.
package geometry;

import android.graphics.Rect;

public final class FoldBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Unchecked order; Bounds requires left <= right, top <= bottom.
     */
    public FoldBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }
}
