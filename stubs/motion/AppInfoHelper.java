// Stand-in for com.google.android.material.motion.MotionUtils (compile-only; the theme sets no motion values, so the defaults apply).
package motion;

import android.animation.TimeInterpolator;
import android.content.Context;

public final class AppInfoHelper {
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        return fallback;
    }

    public static int resolveDuration(Context context, int attr, int fallback) {
        return fallback;
    }
}
