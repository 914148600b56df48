/*
 * Handles a loaded ad for InfoFragment. The index picks the medium or small slot of the shared
 * AdViewModel, the first ad for an empty slot is stored with its time, and the fragment's matching
 * show method draws it.
 */
package app.display;

import androidx.lifecycle.Lifecycle;

import ads.AdViewModel;

import com.google.android.gms.internal.ads.NativeAdData;
import com.privinix.tools.display.activity.ui.info.InfoFragment;

import loader.AdLoadedListener;

/**
 * Ad-load callback. Index 0 fills the medium ad slot and any other index fills the small slot.
 */
public final class InfoFragmentAdLoadedListener implements AdLoadedListener {
    public final int index;

    /**
     * The fragment is held in a final field for as long as this listener is referenced.
     */
    public InfoFragmentAdLoadedListener(InfoFragment infoFragment, int index) {
        this.index = index;
        this.fragment = infoFragment;
    }

    @Override
    public final void onSuccess(NativeAdData ab) {
        switch (index) {
            case 0:
                InfoFragment infofragment = fragment;
                AdViewModel adViewModel = infofragment.adViewModel;
                NativeAdData item = adViewModel.mediumNativeAd;
                // Only the first ad for a slot is stored. It is shown only while the lifecycle
                // state is not DESTROYED. A later ad for a filled slot is not stored.
                if (item == null) {
                    // Storing comes before the state check, so an ad that arrives after the
                    // fragment is destroyed is still kept in the view model.
                    adViewModel.setMediumAd(ab);
                    if (!Lifecycle.State.DESTROYED.equals(infofragment.h0.c))
                        infofragment.showMediumAd(ab);
                } else {
                    ab.b();
                }
                return;

            // Any index other than 0, negative ones included, takes this branch.
            default:
                InfoFragment info = fragment;
                AdViewModel adModel = info.adViewModel;
                NativeAdData full = adModel.smallNativeAd;
                if (full == null) {
                    adModel.setSmallAd(ab);
                    if(!Lifecycle.State.DESTROYED.equals(info.h0.c))
                        info.showSmallAd(ab);

                } else {
                    ab.b();
                }
                return;
        }
    }

    public final InfoFragment fragment;
}
