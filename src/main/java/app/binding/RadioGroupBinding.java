/*
 * Binds a layout with a radio group of five options, a toolbar, a button and a spacer. The
 * constructor maps eleven slots, passes slot 9 to NativeAdBaseBinding, keeps slot 1 as the spacer
 * field and sets the dirty flag to 1. On a pass where bit 0x1 is dirty, executeBindings reads a
 * boolean resource through the spacer and hides the spacer when that boolean is true.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.databinding.ViewDataBinding;

public final class RadioGroupBinding extends NativeAdBaseBinding {
    /**
     * The keys fill slots 2 to 10. Slots 0 and 1 have no entry; the constructor reads them as the
     * root LinearLayoutCompat and the spacer.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * This is the only view whose visibility executeBindings changes.
     */
    public final Space spacer;

    static {
        viewsWithIds.put(2131362611, 2);
        viewsWithIds.put(2131362434, 3);
        viewsWithIds.put(2131362251, 4);
        viewsWithIds.put(2131362252, 5);
        viewsWithIds.put(2131362253, 6);
        viewsWithIds.put(2131362254, 7);
        viewsWithIds.put(2131362255, 8);
        viewsWithIds.put(2131362030, 9);
        viewsWithIds.put(2131362432, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTablet0 = false;
        // Bit 0x1 is the bit the constructor sets. The resource is read only on passes where that
        // bit is dirty, so a pass that takes flags 0 leaves the spacer as it was. For example,
        // flags 1 with the boolean true give View.GONE, and flags 1 with false give View.VISIBLE.
        if ((dirtyFlags & 0x1L) != 0) {
            isTablet0 = spacer.getResources().getBoolean(2131034119);
            if((dirtyFlags & 0x1L) != 0) {
                if(isTablet0) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }

                // read spacer.getResources().getBoolean(2131034119) ? View.GONE : View.VISIBLE
                spacer.setVisibility(((isTablet0) ? (View.GONE) : (View.VISIBLE)));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public RadioGroupBinding(View view) {
        // the views are mapped once and handed on, since the superclass needs one of them
        this(view, ViewDataBinding.mapBindings(view, 11, viewsWithIds));
    }

    private RadioGroupBinding(View view, Object[] bindings) {
        // Slot 9 is passed up as a plain View. The radio buttons in slots 4 to 8 and the group in
        // slot 3 are only type-checked.
        super(view, (View) bindings[9]);
        MaterialRadioButton radioOption1 = (MaterialRadioButton) bindings[4];
        MaterialRadioButton radioOption2 = (MaterialRadioButton) bindings[5];
        MaterialRadioButton radioOption3 = (MaterialRadioButton) bindings[6];
        MaterialRadioButton radioOption4 = (MaterialRadioButton) bindings[7];
        MaterialRadioButton radioOption5 = (MaterialRadioButton) bindings[8];
        MaterialButton buttonBack = (MaterialButton) bindings[10];
        RadioGroup radioRangeSelector = (RadioGroup) bindings[3];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // A final field must be assigned in this constructor. It is set before the flag and
        // invalidateAll, so a pass that reads the spacer finds it holding slot 1.
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
