package app.display;

import ads.AdViewModel;

import com.privinix.tools.display.activity.ui.info.InfoFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Index 0 is the small ad's listener and any other index the medium ad's.
 */
public final class InfoFragmentAdCallback extends AdListener {
    public final int index;

    public InfoFragmentAdCallback(InfoFragment infoFragment, int i) {
        this.index = i;
        this.fragment = infoFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError callback) {
        switch (index) {
            case 0:
                InfoFragment fragment = this.fragment;
                fragment.smallAdShimmer.a();
                AdViewModel adViewModel = fragment.adViewModel;
                // The last-shown time is backdated: 30 s for the small ad and 80 s for the medium
                // one. A close at time T records T − 30000 ms.
                adViewModel.smallAdTime = System.currentTimeMillis() - 30000L;
                return;
            default:
                InfoFragment fragment1 = this.fragment;
                fragment1.mediumAdShimmer.a();
                adViewModel = fragment1.adViewModel;
                adViewModel.mediumAdTime = System.currentTimeMillis() - 80000L;

        }
    }

    @Override
    public final void onAdImpression() {
        switch (index) {
            case 0:
                this.fragment.adViewModel.smallRequested = true;
                return;
            default:
                this.fragment.adViewModel.mediumRequested = true;
        }
    }

    public final InfoFragment fragment;
}
