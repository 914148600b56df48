/*
 * A LiveData observer for the FPS overlay screen. Kind 0 mirrors the enabled flag onto the switch
 * and enables or disables every dependent control. Kinds 1 and 2 select the horizontal and
 * vertical gravity chips, kinds 3 and 4 set the two sliders, and any other kind shows the saved
 * font name in the dropdown.
 */
package app.display.handlers;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.FpsFragment;

public final class ValueObserver implements Observer {
    public final int kind;
    public final FpsFragment fragment;

    public ValueObserver(FpsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean checked = (Boolean) obj;
                // setChecked fires the switch's change listener only when the state actually
                // changes, so an unchanged value does not re-run it.
                fragment.overlayToggle.setChecked(checked);
                ViewGroup viewGroup = fragment.fpsChipGroup;
                // Every child of both chip groups follows the flag, not just the selected chip.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setEnabled(checked);
                }
                ViewGroup viewGroup2 = fragment.rateChipGroup;
                for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
                    viewGroup2.getChildAt(i2).setEnabled(checked);
                }
                // Both sliders, the input layout and the dropdown are disabled together with the
                // chips while the overlay is off.
                fragment.primarySlider.setEnabled(checked);
                fragment.secondarySlider.setEnabled(checked);
                fragment.inputLayout.setEnabled(checked);
                fragment.dropdown.setEnabled(checked);
                return;
            case 1:
                // The value is unboxed, so a null posted here throws NullPointerException.
                int intValue = (Integer) obj;
                FpsFragment FpsFragment2 = this.fragment;
                // 1 = center, 8388611 = start, 8388613 = end
                if (intValue != 1) {
                    // Any value other than 1, 8388611 or 8388613 leaves rateChipGroup unchanged.
                    if (intValue != 8388611) {
                        if (intValue == 8388613) {
                            FpsFragment2.rateChipGroup.a(R.id.refresh_rate_chip_right);
                            return;
                        }
                        return;
                    }
                    FpsFragment2.rateChipGroup.a(R.id.refresh_rate_chip_left);
                    return;
                }
                FpsFragment2.rateChipGroup.a(R.id.refresh_rate_chip_center);
                return;
            case 2:
                int intValue2 = (Integer) obj;
                FpsFragment FpsFragment1 = this.fragment;
                // 48 = top, 80 = bottom
                if (intValue2 != 48) {
                    // Vertical gravity drives fpsChipGroup; values other than 48 and 80 leave it
                    // unchanged.
                    if (intValue2 != 80) {
                        return;
                    }
                    FpsFragment1.fpsChipGroup.a(R.id.refresh_rate_chip_bottom);
                    return;
                }
                FpsFragment1.fpsChipGroup.a(R.id.refresh_rate_chip_top);
                return;
            case 3:
                // The stored integer is passed straight to the slider, with no range check here.
                this.fragment.primarySlider.setValue(((Integer) obj).intValue());
                return;
            case 4:
                this.fragment.secondarySlider.setValue(((Integer) obj).intValue());
                return;
            default:
                Integer num = (Integer) obj;
                // An empty adapter is skipped; otherwise the index picks the item whose text is
                // shown, with filtering suppressed so the list does not pop open.
                if (!fragment.dropdown.getAdapter().isEmpty()) {
                    AutoCompleteTextView autoCompleteTextView = fragment.dropdown;
                    autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(num.intValue()).toString(), false);
                }
                return;
        }
    }
}
