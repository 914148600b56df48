/*
 * Binds the same toolbar view ids as the six-slot toolbar binding, shifted up one slot so that
 * slot 1 can hold contentView. contentView is the only view this binding updates. Slot 5 becomes
 * the base's rootView and slot 0 is the root LinearLayoutCompat. The constructor sets bit 0 dirty,
 * and executeBindings then reads a boolean resource and makes contentView GONE when it is true or
 * VISIBLE when false. Nothing sets the bit again, since onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

public final class ToolbarContentBindingImpl extends NativeAdBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    /**
     * Slot 1, the only view whose visibility this binding sets.
     */
    public final View contentView;

    // view id -> index in the mapped bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131362608, 2);
        ids.put(2131362102, 3);
        ids.put(2131362163, 4);
        ids.put(2131362111, 5);
        ids.put(2131362112, 6);
    }

    public ToolbarContentBindingImpl(View view) {
        // Seven slots, because the highest mapped index is 6.
        this(view, ViewDataBinding.mapBindings(view, 7, viewIdMap));
    }

    private ToolbarContentBindingImpl(View view, Object[] bindings) {
        super(view, (View) bindings[5]);
        LinearLayoutCompat section = (LinearLayoutCompat) bindings[3];
        View divider = (View) bindings[5];
        AppCompatTextView title = (AppCompatTextView) bindings[6];
        AppCompatImageView leadingIcon = (AppCompatImageView) bindings[4];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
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
        long flags;
        boolean hidden;
        // Read and clear in one locked step, so a bit set mid-pass waits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changed = flags & 0x1L;
        if (changed != 0) {
            // Example: flags 0x1 and a true value give 0x5 and GONE; a false value gives 0x3 and
            // VISIBLE.
            hidden = this.contentView.getResources().getBoolean(2131034119);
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
        if ((flags & 0x1) != 0) {
            this.contentView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
