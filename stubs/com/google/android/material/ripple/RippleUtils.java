// Stand-in for com.google.android.material.ripple.RippleUtils (compile-only).
package com.google.android.material.ripple;

public final class RippleUtils {
    public static final int[] stateSet = {android.R.attr.state_pressed};
}
