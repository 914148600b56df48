package app.selection;

import com.google.android.material.chip.ChipGroup;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;

import java.util.List;

/**
 * Horizontal position chips of the HDR/SDR ratio screen (kind 5). A checked chip stores its
 * gravity through the view model.
 */
public final class ChipStateListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object owner;

    public ChipStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        if (checkedIds.isEmpty()) {
            return;
        }
        int id = checkedIds.get(0);
        // The inverse of StateObserver kind 0: start, center, end.
        int gravity = id == R.id.refresh_rate_chip_left ? 8388611 : id == R.id.refresh_rate_chip_right ? 8388613 : 1;
        HdrSdrRatioFragment fragment = (HdrSdrRatioFragment) owner;
        // Writing would also restyle (and so start) the overlay service, so an unchanged value
        // is skipped: the observers check the stored value's chip when the screen opens.
        if (!Integer.valueOf(gravity).equals(fragment.viewModel.hdrHorizontalGravity.d())) {
            fragment.viewModel.setHdrHorizontalGravity(gravity);
        }
    }
}
