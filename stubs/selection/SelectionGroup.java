// Stand-in for com.google.android.material.internal.CheckableGroup: the checked chip ids of one ChipGroup.
package selection;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionGroup {
    public final ChipGroup group;
    public final Set<Integer> checked = new LinkedHashSet<>();
    public boolean singleSelection, selectionRequired;

    public SelectionGroup(ChipGroup group) {
        this.group = group;
    }

    /** Returns whether the checked set changed; in single selection the others are unchecked. */
    public boolean select(Chip chip) {
        if (!checked.add(chip.getId())) {
            return false;
        }
        for (Integer other : new ArrayList<>(checked)) {
            if (singleSelection && other != chip.getId()) {
                checked.remove(other);
                View view = group.findViewById(other);
                if (view instanceof Chip) {
                    ((Chip) view).setChecked(false);
                }
            }
        }
        return true;
    }

    /** The last checked chip of a selection-required group is checked again. */
    public boolean deselect(Chip chip, boolean required) {
        if (!checked.contains(chip.getId())) {
            return false;
        }
        if (required && checked.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        checked.remove(chip.getId());
        return true;
    }

    public void notifyChanged() {
        group.notifyCheckedStateChanged(new ArrayList<>(checked));
    }
}
