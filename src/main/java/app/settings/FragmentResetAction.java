package app.settings;

import H1.b_2;
import H1.j;

import androidx.fragment.app.Fragment;

import com.privinix.tools.display.activity.ui.about.AboutFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import ads.AdViewModel;

/**
 * Ad load callbacks for one fragment. Mode 0 casts to AboutFragment and every other mode to
 * ToolFragment, so a mismatched fragment throws ClassCastException.
 */
public final class FragmentResetAction extends b_2 {
    public final int mode;
    public final Fragment fragment;

    public FragmentResetAction(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void b(j error) {
        // Stops the placeholder and backdates the last load time by 30 seconds
        switch (this.mode) {
            // Example: a failure at time T stores T - 30000 as the tool's last load time.
            default: {
                ToolFragment t = (ToolFragment) this.fragment;
                t.adShimmerLayout.a();
                AdViewModel avm = t.adViewModel;
                avm.toolLastLoadTime = System.currentTimeMillis() - 30000L;
                return;
            }
            case 0: {
                AboutFragment f = (AboutFragment) this.fragment;
                f.shimmerLayout.a();
                AdViewModel avm = f.viewModel;
                avm.aboutLastLoadTime = System.currentTimeMillis() - 30000L;
                return;
            }
        }
    }


    /**
     * Only sets the loaded flag and does not touch the placeholder or the load time.
     */
    @Override
    public final void j() {
        switch (this.mode) {
            default: {
                ToolFragment t = (ToolFragment) this.fragment;
                t.adViewModel.toolAdLoaded = true;
                return;
            }
            case 0: {
                AboutFragment f = (AboutFragment) this.fragment;
                f.viewModel.aboutAdLoaded = true;
                return;
            }
        }
    }
}
