package app.display;

import ads.AdViewModel;

import com.privinix.tools.display.activity.ui.info.InfoFragment;

import listener.ActionCallback;
import listener.ActionRunnable;

/**
 * In onAdClosed, index 0 refers to the medium ad and any other index to the small ad.
 */
public final class InfoFragmentAdCallback extends ActionRunnable {
    public final int index;

    public InfoFragmentAdCallback(InfoFragment infoFragment, int i) {
        this.index = i;
        this.fragment = infoFragment;
    }

    @Override
    public final void onAdClosed(ActionCallback callback) {
        switch (index) {
            case 0:
                InfoFragment fragment = this.fragment;
                fragment.mediumAdShimmer.a();
                AdViewModel adViewModel = fragment.adViewModel;
                // The last-shown time is backdated: 30 s for the medium ad and 80 s for the small
                // one. A close at time T records T − 30000 ms.
                adViewModel.mediumAdLastShownMillis = System.currentTimeMillis() - 30000L;
                return;
            default:
                InfoFragment fragment1 = this.fragment;
                fragment1.smallAdShimmer.a();
                adViewModel = fragment1.adViewModel;
                adViewModel.smallAdLastShownMillis = System.currentTimeMillis() - 80000L;

        }
    }

    @Override
    public final void onAdImpression() {
        switch (index) {
            case 0:
                this.fragment.adViewModel.smallAdImpressed = true;
                return;
            default:
                this.fragment.adViewModel.mediumAdImpressed = true;
        }
    }

    public final InfoFragment fragment;
}
