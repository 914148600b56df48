// Stand-in for the Mobile Ads SDK's flag values: all off, so loads and init run on the calling thread.
package com.google.android.gms.internal.ads;

public final class AdLoadFlags {
    public static final AdLoadFlags a = new AdLoadFlags();
    public static final AdLoadFlags b = new AdLoadFlags();
    public static final AdLoadFlags c = new AdLoadFlags();
    public static final AdLoadFlags primary = c;

    public Object t() {
        return Boolean.FALSE;
    }

    public Object get() {
        return t();
    }
}
