// Stand-in for com.google.android.material.chip.ChipGroup: a row of chips with single selection (app:singleSelection, app:selectionRequired).
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import chipgroup.GroupCheckedCallback;

import com.privinix.tools.display.R;

import java.util.List;

import selection.SelectionGroup;

/**
 * A LinearLayout, so chips stay on one line; the library's ChipGroup wraps them onto new rows.
 */
public class ChipGroup extends LinearLayout {
    public final SelectionGroup selection = new SelectionGroup(this);
    public OnCheckedStateChangeListener listener;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean singleFirst = R.attr.singleSelection < R.attr.selectionRequired;
        int[] ids = singleFirst ? new int[]{R.attr.singleSelection, R.attr.selectionRequired}
                : new int[]{R.attr.selectionRequired, R.attr.singleSelection};
        TypedArray attributes = context.obtainStyledAttributes(attrs, ids);
        selection.singleSelection = attributes.getBoolean(singleFirst ? 0 : 1, false);
        selection.selectionRequired = attributes.getBoolean(singleFirst ? 1 : 0, false);
        attributes.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Chip) {
            Chip chip = (Chip) child;
            chip.D = new GroupCheckedCallback(selection);
            if (chip.isChecked()) {
                selection.select(chip);
            }
        }
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        this.listener = listener;
    }

    /** Checks the chip with this id; the listener hears of it only if the checked set changed. */
    public void check(int id) {
        View view = findViewById(id);
        if (view instanceof Chip) {
            ((Chip) view).setChecked(true);
        }
    }

    public void a(int id) {
        check(id);
    }

    public void notifyCheckedStateChanged(List<Integer> checkedIds) {
        if (listener != null) {
            listener.onCheckedChanged(this, checkedIds);
        }
    }

    public interface OnCheckedStateChangeListener {
        void onCheckedChanged(ChipGroup group, List<Integer> checkedIds);
    }
}
