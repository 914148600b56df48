// Stand-in for the Mobile Ads SDK's flag definitions (a = initialize; ia = loadFlag, the ad-load flag; ha, the init flag).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag ia = new AdFlag();
    public static final AdFlag loadFlag = ia;
    public static final AdFlag ha = new AdFlag();

    /** The flags are fixed, so there is nothing to load. */
    public static void a(Context context) {
    }

    public static void initialize(Context context) {
        a(context);
    }
}
