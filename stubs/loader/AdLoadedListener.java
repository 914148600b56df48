// Stand-in for com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener.
package loader;

import com.google.android.gms.internal.ads.NativeAdData;

public interface AdLoadedListener {
    void onSuccess(NativeAdData ad);
}
