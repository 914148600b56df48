/*
 * Turns a chip group's checked change into a stored gravity. The checked chip's id is mapped to
 * both a horizontal and a vertical gravity, and the kind picks which of the two is written to
 * which setting of the owner's OverlayViewModel.
 */
package app.chip;

import app.display.handlers.OverlayViewModel;

import com.google.android.material.chip.ChipGroup;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;

import java.util.List;

/**
 * Position chips of the overlay screens. Kind 5 is the FPS horizontal group, 6 the HDR/SDR
 * vertical group, 7 the FPS vertical group and 8 the HDR/SDR horizontal group; the owner must be
 * the matching fragment. A checked chip stores its gravity through the view model.
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner's type is not checked until a change arrives, and then the cast for the kind
     * throws ClassCastException if it does not match.
     */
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
        // Only the first checked id is read, so if several chips are checked the others are
        // ignored.
        int id = checkedIds.get(0);
        // The inverses of the observers that check a chip: start, center, end; top, bottom.
        int horizontal = id == R.id.refresh_rate_chip_left ? 8388611 : id == R.id.refresh_rate_chip_right ? 8388613 : 1;
        // Any chip other than the bottom one gives 48, so the top chip gives 48. Likewise any chip
        // other than left or right, such as a center chip, gives 1.
        int vertical = id == R.id.refresh_rate_chip_bottom ? 80 : 48;
        // The observers check the chip of the stored value; that needs no new write, and on the
        // HDR/SDR screen a write would also restyle (and so start) the overlay service.
        switch (kind) {
            case 5: {
                OverlayViewModel viewModel = ((FpsFragment) owner).viewModel;
                // A LiveData that holds no value yet returns null, which never equals the boxed
                // gravity, so the first change always writes.
                if (!Integer.valueOf(horizontal).equals(viewModel.fpsHorizontalGravity.getValue())) {
                    viewModel.setFpsHorizontalGravity(horizontal);
                }
                return;
            }
            case 6: {
                OverlayViewModel viewModel = ((HdrSdrRatioFragment) owner).viewModel;
                if (!Integer.valueOf(vertical).equals(viewModel.hdrVerticalGravity.getValue())) {
                    viewModel.setHdrVerticalGravity(vertical);
                }
                return;
            }
            case 8: {
                OverlayViewModel viewModel = ((HdrSdrRatioFragment) owner).viewModel;
                if (!Integer.valueOf(horizontal).equals(viewModel.hdrHorizontalGravity.getValue())) {
                    viewModel.setHdrHorizontalGravity(horizontal);
                }
                return;
            }
            // Kind 7 and every kind not listed above land here, so the owner must then be an
            // FpsFragment.
            default: {
                OverlayViewModel viewModel = ((FpsFragment) owner).viewModel;
                if (!Integer.valueOf(vertical).equals(viewModel.fpsVerticalGravity.getValue())) {
                    viewModel.setFpsVerticalGravity(vertical);
                }
            }
        }
    }
}
