/*
 * Receives a loaded native ad, stores it in the shared AdViewModel through the slot's setter and
 * puts it on screen, with fragment and slot chosen by kind. The fragment passed in must match the
 * kind: kind 2 casts to AboutFragment and every other kind casts to ToolFragment.
 */
package adcallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import ads.AdViewModel;

import com.google.android.gms.internal.ads.NativeAdData;
import com.privinix.tools.display.activity.ui.about.AboutFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import loader.AdLoadedListener;

/**
 * Native-ad callback of the About (kind 2) and Tool (any other kind) screens. As on the Info
 * screen, only the first ad for a slot is kept, and it is shown only while the fragment is not
 * destroyed; a later ad for a filled slot is destroyed.
 */
public final class NativeAdLoadedListener implements AdLoadedListener {
    public final Fragment fragment;
    public final int kind;

    public NativeAdLoadedListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(NativeAdData ad) {
        switch (kind) {
            case 2: {
                AboutFragment about = (AboutFragment) fragment;
                AdViewModel adViewModel = about.viewModel;
                // The About slot is nativeAd and the Tool slot is toolNativeAd, and each fragment
                // checks only its own, so ads for the two screens never block each other.
                if (adViewModel.nativeAd == null) {
                    adViewModel.loadAd(ad);
                    // The ad is stored before the state check, so even when the view is not
                    // updated the ad stays cached with its load time.
                    if (!Lifecycle.State.DESTROYED.equals(about.h0.c)) about.showNativeAd(ad);
                } else {
                    ad.b();
                }
                return;
            }
            default: {
                ToolFragment tool = (ToolFragment) fragment;
                AdViewModel adViewModel = tool.adViewModel;
                if (adViewModel.toolNativeAd == null) {
                    adViewModel.setNativeAd(ad);
                    if (!Lifecycle.State.DESTROYED.equals(tool.h0.c)) tool.showNativeAd(ad);
                } else {
                    ad.b();
                }
            }
        }
    }
}
