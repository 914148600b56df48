/*
 * Binds a six-slot toolbar layout with no data. Slots 1 to 5 come from the id map, slot 4 becomes
 * the base's rootView, and slot 0 is the root LinearLayoutCompat whose tag is cleared.
 * Construction marks one dirty bit and executeBindings only clears the flags. So
 * hasPendingBindings turns false after the first pass, and nothing here sets it true again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBindingImpl extends NativeAdBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131362608, 1);
        ids.put(2131362102, 2);
        ids.put(2131362163, 3);
        ids.put(2131362111, 4);
        ids.put(2131362112, 5);
    }

    public ToolbarBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, viewIdMap));
    }

    private ToolbarBindingImpl(View view, Object[] bindings) {
        // rootView is the slot-4 view, the same object the constructor also casts as divider.
        super(view, (View) bindings[4]);
        LinearLayoutCompat section = (LinearLayoutCompat) bindings[2];
        View divider = (View) bindings[4];
        AppCompatTextView title = (AppCompatTextView) bindings[5];
        AppCompatImageView leadingIcon = (AppCompatImageView) bindings[3];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        O(view);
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
        // Only clears the bits; no view is updated here.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
