// Stand-in for the network-type observer's telephony callback (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class rn extends TelephonyCallback {
    public rn(Sn observer) {
    }
}
