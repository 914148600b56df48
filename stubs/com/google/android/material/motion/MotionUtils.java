// Stand-in for com.google.android.material.motion.MotionUtils (compile-only; the theme sets no motion values, so the defaults apply).
package com.google.android.material.motion;

import android.animation.TimeInterpolator;
import android.content.Context;

public final class MotionUtils {
    public static TimeInterpolator resolveThemeInterpolator(Context context, int attr, TimeInterpolator fallback) {
        return fallback;
    }

    public static int resolveThemeDuration(Context context, int attr, int fallback) {
        return fallback;
    }
}
