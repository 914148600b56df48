// Stand-in for com.google.android.material.animation.AnimationUtils (compile-only).
package anim;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final TimeInterpolator standard = new LinearInterpolator();
}
