/*
 * Binds a nine-slot layout with a ConstraintLayout root in slot 0. Slots 1 to 8 come from the id
 * map and hold a toolbar, a TouchDrawView, cards and text views. Unlike the other bindings it
 * stores no view: the constructor casts each slot and keeps none of them, and its base receives
 * null, the root view and 0. executeBindings only clears the dirty bits set at construction, so no
 * view state is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.privinix.tools.display.view.TouchDrawView;

import androidx.databinding.ViewDataBinding;

public final class TouchCardBindingImpl extends ConstraintBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131362610, 1);
        ids.put(2131362619, 2);
        ids.put(2131362288, 3);
        ids.put(2131362289, 4);
        ids.put(2131362291, 5);
        ids.put(2131362292, 6);
        ids.put(2131362290, 7);
        ids.put(2131362294, 8);
    }

    public TouchCardBindingImpl(View view) {
        // Nine slots, since the highest index in viewIdMap is 8.
        this(view, ViewDataBinding.mapBindings(view, 9, viewIdMap));
    }

    private TouchCardBindingImpl(View view, Object[] bindings) {
        super(null, view, 0);
        ConstraintLayout card = (ConstraintLayout) bindings[3];
        MaterialCardView cardOne = (MaterialCardView) bindings[4];
        AppCompatTextView cardTwo = (AppCompatTextView) bindings[7];
        AppCompatImageView main = (AppCompatImageView) bindings[5];
        AppCompatTextView second = (AppCompatTextView) bindings[6];
        LinearLayoutCompat cardSave = (LinearLayoutCompat) bindings[8];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
        TouchDrawView touch = (TouchDrawView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        O(view);
        synchronized (this) {
            // Marks a pending pass; hasPendingBindings reports true until executeBindings runs
            // once.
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
        // No observed fields exist, so nothing here schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
