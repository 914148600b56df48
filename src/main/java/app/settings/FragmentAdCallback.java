/*
 * Handles ad events for one of two screens, chosen by mode. A failed load stops the shimmer
 * placeholder and backdates that screen's last load time in its AdViewModel, and an impression
 * sets that screen's reload flag. Mode 0 writes the about-screen fields lastLoadTime and
 * reloadRequired. Every other mode writes the tool-screen fields toolLastLoadTime and
 * reloadPending, so the two screens keep separate fields.
 */
package app.settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import androidx.fragment.app.Fragment;

import com.privinix.tools.display.activity.ui.about.AboutFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import ads.AdViewModel;

/**
 * Ad load callbacks for one fragment. Mode 0 casts to AboutFragment and every other mode to
 * ToolFragment, so a mismatched fragment throws ClassCastException.
 */
public final class FragmentAdCallback extends AdListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentAdCallback(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Stops the placeholder and backdates the last load time by 30 seconds
        switch (this.mode) {
            // Example: a failure at time T stores T - 30000 as the tool's last load time.
            default: {
                // The default case comes before case 0 in the source, but order does not matter:
                // every mode except 0, including negative values, ends up here.
                ToolFragment t = (ToolFragment) this.fragment;
                t.shimmerFrameLayout.a();
                AdViewModel avm = t.adViewModel;
                avm.toolLastLoadTime = System.currentTimeMillis() - 30000L;
                return;
            }
            case 0: {
                AboutFragment f = (AboutFragment) this.fragment;
                f.shimmerLayout.a();
                AdViewModel avm = f.viewModel;
                avm.lastLoadTime = System.currentTimeMillis() - 30000L;
                return;
            }
        }
    }


    /**
     * Only sets the loaded flag and does not touch the placeholder or the load time.
     */
    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            default: {
                ToolFragment t = (ToolFragment) this.fragment;
                t.adViewModel.reloadPending = true;
                return;
            }
            case 0: {
                AboutFragment f = (AboutFragment) this.fragment;
                f.viewModel.reloadRequired = true;
                return;
            }
        }
    }
}
