// Stand-in for the Mobile Ads SDK media player's audio-capabilities receiver owner (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

public class Yb {
    public Object B;
    public Object C;

    public void j(Object capabilities) {
    }
}
