// Stand-in for com.google.android.gms.ads.AdLoader.Builder: collects what an AdLoader needs.
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import loader.AdLoadedListener;

public class AdLoaderBuilder {
    private final Context context;
    private AdListener adListener;

    /**
     * The ad unit id is dropped here, unlike the SDK, which loads ads for it.
     */
    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
    }

    /** No ad is ever delivered here, so the listener is not kept. */
    public AdLoaderBuilder forNativeAd(AdLoadedListener listener) {
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        adListener = listener;
        return this;
    }

    public AdLoaderBuilder setFailListener(AdListener listener) {
        return withAdListener(listener);
    }

    public AdLoader build() {
        return new AdLoader(context, adListener);
    }
}
