// Stand-in for AppCompatResources.getDrawable and the data-binding colour converter (merged by the shrinker).
package y5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable n(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }

    public static ColorStateList i(int color) {
        return ColorStateList.valueOf(color);
    }
}
