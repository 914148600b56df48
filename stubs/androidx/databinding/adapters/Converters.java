// Stand-in for androidx.databinding.adapters.Converters: the colour to ColorStateList conversion.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public final class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
