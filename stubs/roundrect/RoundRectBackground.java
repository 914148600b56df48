// Stand-in for androidx.cardview.widget.RoundRectDrawable (compile-only).
package roundrect;

import android.graphics.drawable.GradientDrawable;

public class RoundRectBackground extends GradientDrawable {
    public float padding, radius;
}
