// Stand-in for the Mobile Ads SDK media player's SDK_INT holder (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

public class xp {
    public static int a;
}
