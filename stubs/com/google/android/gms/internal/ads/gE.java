// Stand-in for the Mobile Ads SDK media player's audio device info (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

public class gE {
}
