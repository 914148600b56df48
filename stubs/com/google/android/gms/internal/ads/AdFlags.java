// Stand-in for the Mobile Ads SDK's flag definitions: loadFlag is the ad-load flag, initFlag the init flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag loadFlag = new AdFlag();
    public static final AdFlag initFlag = new AdFlag();

    /** The flags are fixed, so there is nothing to load. */
    public static void initialize(Context context) {
    }
}
