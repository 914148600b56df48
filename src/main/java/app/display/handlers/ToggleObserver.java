/*
 * Mirrors a LiveData Boolean onto fragment controls, chosen by kind. Kinds 0 to 2 set one switch
 * on ToolFragment: the floating brightness, refresh rate or HDR/SDR ratio switch. Any other kind
 * sets the overlay toggle of HdrSdrRatioFragment and enables or disables all its editing controls
 * to match. The value is unboxed on each use, so a null emission throws NullPointerException.
 */
package app.display.handlers;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;

import androidx.fragment.app.Fragment;

public final class ToggleObserver implements Observer {

    public final int kind;
    public final Fragment target;
    
    public ToggleObserver(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        
        switch (kind) {

            case 0: {
                ToolFragment tool = (ToolFragment) target;
                tool.brightnessFloatingSwitch.setChecked((Boolean) o);
                break;
            }

            case 1: {
                ToolFragment tool = (ToolFragment) target;
                tool.refreshRateSwitch.setChecked((Boolean) o);
                break;
            }

            case 2: {
                ToolFragment tool = (ToolFragment) target;
                tool.hdrSdrRatioSwitch.setChecked((Boolean) o);
                break;
            }

            // Every kind other than 0 to 2 expects an HdrSdrRatioFragment as the target.
            default: {
                HdrSdrRatioFragment hdrFrag = (HdrSdrRatioFragment) target;
                hdrFrag.overlayToggle.setChecked((Boolean) o);

                ViewGroup hdrVg = hdrFrag.hdrChipGroup;
                // Every chip child is enabled or disabled, not just checked ones, so the chip
                // groups follow the toggle as a whole.
                for (int i = 0; i < hdrVg.getChildCount(); i++) {
                    hdrVg.getChildAt(i).setEnabled((Boolean) o);
                }

                ViewGroup rateVg = hdrFrag.rateChipGroup;
                for (int i2 = 0; i2 < rateVg.getChildCount(); i2++) {
                    rateVg.getChildAt(i2).setEnabled((Boolean) o);
                }

                // The sliders, input layout and dropdown follow the same flag, so no setting can
                // be edited while the overlay is off.
                hdrFrag.primarySlider.setEnabled((Boolean) o);
                hdrFrag.secondarySlider.setEnabled((Boolean) o);
                hdrFrag.inputLayout.setEnabled((Boolean) o);
                hdrFrag.dropdown.setEnabled((Boolean) o);
                break;

            }

        }
        
    }
}
