// Stand-in for androidx.core.graphics.drawable.DrawableCompat.setTintList.
package tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableTint {
    public static void apply(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
