// Stand-in for a Firebase measurement flag check (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.measurement;

public class J3_2 {
    public static void a() {
    }
}
