// Stand-in for com.google.android.gms.ads.nativead.NativeAd (b = destroy).
package com.google.android.gms.internal.ads;

public class NativeAdData {
    public void b() {
    }

    /** No media is held. */
    public MediaContent getMediaContent() {
        return null;
    }

    /** Stand-in for com.google.android.gms.ads.MediaContent. */
    public static class MediaContent {
        public float getAspectRatio() {
            return 0f;
        }
    }
}
