// Stand-in for androidx.core.content.ContextCompat (a = getColor).
package I;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
