// Stand-in for androidx.appcompat.widget.TooltipPopup (compile-only).
package androidx.appcompat.widget;

import android.graphics.Rect;

/**
 * Fields only, no popup.
 */
public class TooltipPopup {
    public int locationOnScreenX;
    public final Rect displayFrame = new Rect();
}
