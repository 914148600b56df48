// Stand-in for the Mobile Ads SDK's flag values: all off, so loads and init run on the calling thread.
package com.google.android.gms.internal.ads;

public final class AdLoadFlags {
    public static final AdLoadFlags backgroundInit = new AdLoadFlags();
    public static final AdLoadFlags secondaryInit = new AdLoadFlags();
    public static final AdLoadFlags primary = new AdLoadFlags();

    public Object get() {
        return Boolean.FALSE;
    }
}
