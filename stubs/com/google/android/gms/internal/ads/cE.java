// Stand-in for the Mobile Ads SDK media player's audio capabilities (compile-only: a ScreenEventReceiver branch that nothing registers).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class cE {
    public static Object c(Context context, Intent intent, sB attributes, gE device) {
        return null;
    }
}
