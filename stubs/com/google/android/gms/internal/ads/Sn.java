// Stand-in for the Mobile Ads SDK media player's network-type observer (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

public class Sn {
    public static void g(Sn observer, int networkType) {
    }
}
