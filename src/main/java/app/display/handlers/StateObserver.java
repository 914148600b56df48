/*
 * A LiveData observer is bound to a dialog fragment and a kind. Kinds 0 to 4 mirror HDR/SDR ratio
 * values into the fragment's controls: horizontal gravity to a chip, vertical gravity to a chip,
 * two slider values, and the font name in the dropdown. Any other kind attaches the fragment's
 * root view to its dialog once a non-null value arrives. Gravity values the code does not list
 * leave the chip selection as it was.
 */
package app.display.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import fragment.BaseDialogFragment;

public final class StateObserver implements Observer {
    public final int kind;
    /**
     * Held as the base dialog fragment so the default branch works for any dialog fragment; kinds
     * 0 to 4 cast it to HdrSdrRatioFragment.
     */
    public final BaseDialogFragment owner;

    public StateObserver(BaseDialogFragment dialogFragment, int i) {
        this.kind = i;
        this.owner = dialogFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is unboxed, so a null posted to this LiveData throws
                // NullPointerException.
                int intValue = (Integer) obj;
                HdrSdrRatioFragment HdrSdrRatioFragment = (HdrSdrRatioFragment) this.owner;
                // 1 = center, 8388611 = start, 8388613 = end
                if (intValue != 1) {
                    // Any value other than 1, 8388611 or 8388613 returns without touching
                    // rateChipGroup.
                    if (intValue != 8388611) {
                        if (intValue == 8388613) {
                            // Horizontal gravity drives rateChipGroup, using the same refresh_rate
                            // chip ids as the FPS screen.
                            HdrSdrRatioFragment.rateChipGroup.a(R.id.refresh_rate_chip_right);
                            return;
                        }
                        return;
                    }
                    HdrSdrRatioFragment.rateChipGroup.a(R.id.refresh_rate_chip_left);
                    return;
                }
                HdrSdrRatioFragment.rateChipGroup.a(R.id.refresh_rate_chip_center);
                return;
            case 1:
                int intValue2 = (Integer) obj;
                HdrSdrRatioFragment HdrSdrRatioFragment1 = (HdrSdrRatioFragment) this.owner;
                // 48 = top, 80 = bottom
                if (intValue2 != 48) {
                    // Values other than 48 and 80 leave hdrChipGroup unchanged.
                    if (intValue2 != 80) {
                        return;
                    }
                    HdrSdrRatioFragment1.hdrChipGroup.a(R.id.refresh_rate_chip_bottom);
                    return;
                }
                HdrSdrRatioFragment1.hdrChipGroup.a(R.id.refresh_rate_chip_top);
                return;
            case 2:
                ((HdrSdrRatioFragment) this.owner).primarySlider.setValue(((Integer) obj).intValue());
                return;
            case 3:
                ((HdrSdrRatioFragment) this.owner).secondarySlider.setValue(((Integer) obj).intValue());
                return;
            case 4:
                Integer num = (Integer) obj;
                HdrSdrRatioFragment HdrSdrRatioFragment2 = (HdrSdrRatioFragment) this.owner;
                // An empty adapter is skipped so getItem is not called on it; the stored font
                // index is used directly as the adapter position.
                if (!HdrSdrRatioFragment2.dropdown.getAdapter().isEmpty()) {
                    AutoCompleteTextView autoCompleteTextView = HdrSdrRatioFragment2.dropdown;
                    // Passing false to setText suppresses filtering, so showing the saved name
                    // does not open the dropdown list.
                    autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(num.intValue()).toString(), false);
                    return;
                }
                return;
            default:
                // once a view owner exists, put the fragment's view into its dialog
                if (obj != null) {
                    BaseDialogFragment dialogFragment = this.owner;
                    // Only a fragment shown as a dialog attaches its view; embedded fragments
                    // return here.
                    if (dialogFragment.showsDialog) {
                        View rootView = dialogFragment.requireView();
                        // A view cannot have two parents, so a root view already inside a
                        // container is rejected instead of being moved into the dialog.
                        if (rootView.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        Dialog dialog = dialogFragment.dialog;
                        // If the dialog has not been created yet, nothing is attached on this
                        // change.
                        if (dialog != null) {
                            // The message is built and logged only when debug logging is enabled
                            // for the FragmentManager tag.
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog);
                            }
                            dialogFragment.dialog.setContentView(rootView);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
