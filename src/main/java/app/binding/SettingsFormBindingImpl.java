/*
 * Binds a 21-slot settings layout whose only bound state is the visibility of the view in slot 1,
 * kept as rootView. Slot 0 is the RelativeLayout kept as rootLayout. The id map fills slots 2 to
 * 20, which the constructor casts to toolbar, chip, slider, switch and text views but does not
 * store. The constructor sets bit 0 dirty, so the first executeBindings reads a boolean resource
 * and sets rootView GONE when it is true, VISIBLE otherwise. Later passes find no dirty bit,
 * because onFieldChange never reports a change.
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

public final class SettingsFormBindingImpl extends RelativeLayoutBaseBinding {

    /**
     * Maps view id to slot. Slots 0 and 1 have no entry and are read directly as the root layout
     * and rootView.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    /**
     * A separate field from the base's rootLayout: it holds slot 1, not slot 0.
     */
    public final View rootView;

    // view id -> index in the mapped bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131362609, 2);
        ids.put(2131361964, 3);
        ids.put(2131361966, 4);
        ids.put(2131361960, 5);
        ids.put(2131361963, 6);
        ids.put(2131361965, 7);
        ids.put(2131361961, 8);
        ids.put(2131361962, 9);
        ids.put(2131362108, 10);
        ids.put(2131362078, 11);
        ids.put(2131362103, 12);
        ids.put(2131361897, 13);
        ids.put(2131362105, 14);
        ids.put(2131362104, 15);
        ids.put(2131362106, 16);
        ids.put(2131362107, 17);
        ids.put(2131362518, 18);
        ids.put(2131362519, 19);
        ids.put(2131362560, 20);
    }

    public SettingsFormBindingImpl(View view) {
        // The count 21 covers the highest mapped index, 20.
        this(view, ViewDataBinding.mapBindings(view, 21, viewIdMap));
    }

    private SettingsFormBindingImpl(View view, Object[] bindings) {
        super(view, (RelativeLayout) bindings[0]);
        Slider numberValue = (Slider) bindings[13];
        Chip buttonLightScreen = (Chip) bindings[5];
        Chip buttonDarkScreen = (Chip) bindings[8];
        Chip chipNightMode = (Chip) bindings[9];
        ChipGroup surfaceEight = (ChipGroup) bindings[6];
        ChipGroup surfaceEleven = (ChipGroup) bindings[3];
        Chip surfaceSeven = (Chip) bindings[7];
        Chip surfaceTen = (Chip) bindings[4];
        Slider surfaceText = (Slider) bindings[11];
        TextView surfaceTwelve = (TextView) bindings[12];
        TextView textSecond = (TextView) bindings[15];
        RelativeLayout textThird = (RelativeLayout) bindings[14];
        TextInputLayout toolbar = (TextInputLayout) bindings[16];
        AutoCompleteTextView card = (AutoCompleteTextView) bindings[17];
        TextView extraLayout = (TextView) bindings[10];
        RelativeLayout mainContainer = (RelativeLayout) bindings[0];
        MaterialCardView optionCard = (MaterialCardView) bindings[18];
        MaterialSwitch optionSwitch = (MaterialSwitch) bindings[19];
        AppCompatTextView optionLabel = (AppCompatTextView) bindings[20];
        MaterialToolbar topBar = (MaterialToolbar) bindings[2];
        this.rootLayout.setTag(null);
        this.rootView = (View) bindings[1];
        this.rootView.setTag(null);
        O(view);
        // Bit 0 is the flag executeBindings tests before touching rootView.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        L();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object input) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hidden;
        // Taking and clearing the flags in one locked step keeps a bit set during the pass for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changed = flags & 0x1L;
        if (changed != 0) {
            // Example: the first pass has flags 0x1; a true value gives flags 0x5 and GONE, and
            // false gives 0x3 and VISIBLE.
            hidden = this.rootView.getResources().getBoolean(2131034119);
            if (changed != 0) {
                if (hidden) {
                    flags |= 0x4;
                } else {
                    flags |= 0x2;
                }
            }
        } else {
            hidden = false;
        }
        // Guarded by bit 0, so a pass with nothing dirty leaves rootView's visibility as it is
        // rather than forcing VISIBLE.
        if ((flags & 0x1) != 0) {
            this.rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
