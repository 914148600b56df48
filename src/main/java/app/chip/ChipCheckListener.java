package app.chip;

import com.google.android.material.chip.ChipGroup;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;

import java.util.List;

/**
 * Position chips of the overlay screens. Kind 5 is the FPS horizontal group, 6 the HDR/SDR
 * vertical group and 7 the FPS vertical group; the owner must be the matching fragment. A checked
 * chip stores its gravity through the view model.
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object owner;

    public ChipCheckListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        // An empty list means the last chip was unchecked; the stored position stays.
        if (checkedIds.isEmpty()) {
            return;
        }
        int id = checkedIds.get(0);
        switch (kind) {
            case 5: {
                // The inverse of ValueObserver kind 1: start, center, end.
                int gravity = id == R.id.refresh_rate_chip_left ? 8388611 : id == R.id.refresh_rate_chip_right ? 8388613 : 1;
                FpsFragment fragment = (FpsFragment) owner;
                // The observers check the chip of the stored value; that needs no new write.
                if (!Integer.valueOf(gravity).equals(fragment.viewModel.fpsHorizontalGravity.d())) {
                    fragment.viewModel.setFpsHorizontalGravity(gravity);
                }
                return;
            }
            case 6: {
                // The inverse of StateObserver kind 1: top, bottom.
                int gravity = id == R.id.refresh_rate_chip_bottom ? 80 : 48;
                HdrSdrRatioFragment fragment = (HdrSdrRatioFragment) owner;
                // Writing would also restyle (and so start) the overlay service, so an unchanged
                // value is skipped.
                if (!Integer.valueOf(gravity).equals(fragment.viewModel.hdrVerticalGravity.d())) {
                    fragment.viewModel.setHdrVerticalGravity(gravity);
                }
                return;
            }
            default: {
                // The inverse of ValueObserver kind 2: top, bottom.
                int gravity = id == R.id.refresh_rate_chip_bottom ? 80 : 48;
                FpsFragment fragment = (FpsFragment) owner;
                if (!Integer.valueOf(gravity).equals(fragment.viewModel.fpsVerticalGravity.d())) {
                    fragment.viewModel.setFpsVerticalGravity(gravity);
                }
            }
        }
    }
}
