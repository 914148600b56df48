// Stand-in for androidx.core.content.res.ResourcesCompat.getFont: the typeface of a font resource, or the default typeface when it can't be loaded.
package font;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {

    public static Typeface getFont(Context context, int id) {
        try {
            return context.getResources().getFont(id);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface load(Context context, int id) {
        return getFont(context, id);
    }
}
