// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int colorRes) {
        // Always calls Context.getColor; the library uses Resources.getColor below API 23.
        return context.getColor(colorRes);
    }
}
