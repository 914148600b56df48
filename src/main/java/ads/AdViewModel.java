/*
 * Keeps each slot's ad and load time in a ViewModel, so they outlive a recreated fragment. Every
 * setter goes through replace, so the rule for a dropped ad lives in one place. The time is
 * stamped only when an ad is stored.
 */
package ads;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.internal.ads.NativeAdData;

/**
 * The app's ad cache, scoped to the main activity: one native ad per slot (Info small, Info
 * medium, Tool, About) with the time it was loaded and a flag that drops it on the next resume.
 * The screens compare the times with their freshness limits; a failed load backdates its slot's
 * time so the next try comes sooner.
 */
public class AdViewModel extends AndroidViewModel {
    /**
     * Nothing in this class reads or writes the requested and pending flags.
     */
    public NativeAdData smallNativeAd;
    public long smallAdTime;
    public boolean smallRequested;

    public NativeAdData mediumNativeAd;
    public long mediumAdTime;
    public boolean mediumRequested;

    public NativeAdData toolNativeAd;
    public long toolLastLoadTime;
    public boolean reloadPending;

    /** The About slot. */
    public NativeAdData nativeAd;
    public long lastLoadTime;
    public boolean reloadRequired;

    public AdViewModel(Application application) {
        super(application);
    }

    /** Ads are loaded with the application context, so a load never holds on to a screen. */
    public final Context getContext() {
        return getApplication();
    }

    public final void setSmallAd(NativeAdData ad) {
        smallNativeAd = replace(smallNativeAd, ad);
        // A null ad empties the slot but keeps the old time: an ad stored at 1000 ms and then
        // cleared still reports smallAdTime 1000.
        if (ad != null) smallAdTime = System.currentTimeMillis();
    }

    public final void setMediumAd(NativeAdData ad) {
        mediumNativeAd = replace(mediumNativeAd, ad);
        if (ad != null) mediumAdTime = System.currentTimeMillis();
    }

    public final void setNativeAd(NativeAdData ad) {
        toolNativeAd = replace(toolNativeAd, ad);
        if (ad != null) toolLastLoadTime = System.currentTimeMillis();
    }

    public final void loadAd(NativeAdData ad) {
        nativeAd = replace(nativeAd, ad);
        if (ad != null) lastLoadTime = System.currentTimeMillis();
    }

    /** A dropped ad is destroyed, since no view will show it again. */
    private static NativeAdData replace(NativeAdData old, NativeAdData ad) {
        // The check compares by identity, so storing the same ad again leaves it alone, and an
        // empty old slot is skipped.
        if (old != null && old != ad) old.b();
        return ad;
    }
}
