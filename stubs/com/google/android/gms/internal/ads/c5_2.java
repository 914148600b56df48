// Stand-in for a Mobile Ads SDK broadcast listener (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

public class c5_2 {
    public void c() {
    }
}
