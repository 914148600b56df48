/*
 * Binds a layout of chips, chip groups, two sliders, a text input with auto-complete, a switch and
 * a card across 21 mapped slots. Slot 0 goes to RelativeLayoutBaseBinding and slot 1 is kept as
 * the divider field; the rest are only type-checked. When bit 0x1 is dirty, executeBindings reads
 * a boolean resource through the divider, hiding it when true and showing it otherwise. The
 * constructor sets that bit, so the first pass after construction sets the divider's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public final class SliderChipBinding extends RelativeLayoutBaseBinding {
    /**
     * The keys fill slots 2 to 20. Slots 0 and 1 have no entry; the constructor reads them as the
     * root RelativeLayout and the divider.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * It is typed as a plain View, so any widget in slot 1 is accepted. Only its visibility is
     * changed here.
     */
    public final View divider;

    static {
        viewsWithIds.put(2131362607, 2);
        viewsWithIds.put(2131361964, 3);
        viewsWithIds.put(2131361966, 4);
        viewsWithIds.put(2131361960, 5);
        viewsWithIds.put(2131361963, 6);
        viewsWithIds.put(2131361965, 7);
        viewsWithIds.put(2131361961, 8);
        viewsWithIds.put(2131361962, 9);
        viewsWithIds.put(2131362405, 10);
        viewsWithIds.put(2131362078, 11);
        viewsWithIds.put(2131362400, 12);
        viewsWithIds.put(2131361897, 13);
        viewsWithIds.put(2131362402, 14);
        viewsWithIds.put(2131362401, 15);
        viewsWithIds.put(2131362403, 16);
        viewsWithIds.put(2131362404, 17);
        viewsWithIds.put(2131362518, 18);
        viewsWithIds.put(2131362517, 19);
        viewsWithIds.put(2131362560, 20);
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
        // Only bit 0x1 gates the resource read and the visibility update. For example, a pass that
        // takes flags 1 with the boolean false sets View.VISIBLE, while a pass that takes flags 0
        // leaves the divider untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            // The boolean is looked up through the divider's own Resources, so its value follows
            // the configuration of the context the divider was inflated with.
            isTablet0 = divider.getResources().getBoolean(2131034119);
            if((dirtyFlags & 0x1L) != 0) {
                if(isTablet0) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }

                // read divider.getResources().getBoolean(2131034119) ? View.GONE : View.VISIBLE
                divider.setVisibility(((isTablet0) ? (View.GONE) : (View.VISIBLE)));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SliderChipBinding(View view) {
        // the views are mapped once and handed on, since the superclass needs the root layout
        this(view, ViewDataBinding.mapBindings(view, 21, viewsWithIds));
    }

    private SliderChipBinding(View view, Object[] bindings) {
        // The root must be a RelativeLayout. Any other type fails this cast before a field of this
        // class is set.
        super(view, (RelativeLayout) bindings[0]);
        Slider sliderWithLabel = (Slider) bindings[13];
        Chip chipAppSystem = (Chip) bindings[5];
        Chip chipAppUser = (Chip) bindings[8];
        Chip chipAppUserSystem = (Chip) bindings[9];
        ChipGroup chipGroupAppType = (ChipGroup) bindings[6];
        ChipGroup chipGroupDate = (ChipGroup) bindings[3];
        Chip chipToday = (Chip) bindings[7];
        Chip chipYesterday = (Chip) bindings[4];
        Slider sliderEmpty = (Slider) bindings[11];
        TextView displayClockValue = (TextView) bindings[12];
        TextView displayContentValue = (TextView) bindings[15];
        RelativeLayout displayLayout = (RelativeLayout) bindings[14];
        TextInputLayout colorLayout = (TextInputLayout) bindings[16];
        AutoCompleteTextView colorAutoTextView = (AutoCompleteTextView) bindings[17];
        TextView sliderLabel = (TextView) bindings[10];
        MaterialSwitch displaySwitch = (MaterialSwitch) bindings[19];
        MaterialCardView layoutCard = (MaterialCardView) bindings[18];
        AppCompatTextView textViewEmpty = (AppCompatTextView) bindings[20];
        MaterialToolbar colorToolbar = (MaterialToolbar) bindings[2];
        // rootLayout is declared in the superclass, which received slot 0 just above.
        this.rootLayout.setTag(null);
        // The divider is assigned before the flag is set and invalidateAll is called, so it is in
        // place for the pass that changes its visibility.
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
