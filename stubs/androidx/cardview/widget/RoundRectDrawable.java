// Stand-in for androidx.cardview.widget.RoundRectDrawable (compile-only).
package androidx.cardview.widget;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawable extends GradientDrawable {
    /**
     * Fields affect no drawing.
     */
    public float padding, radius;
}
