// Stand-in for androidx.appcompat.content.res.AppCompatResources.getDrawable.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Plain platform lookup, without AppCompat's tinting.
 */
public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }
}
