/*
 * Binds the same nine-slot header shape as HeaderBarBinding, with an identical key table and
 * slot-to-field mapping. Slot 0 becomes the content layout, and slots 6, 3 and 4 become the lead,
 * trail and footer views of HeaderBaseBinding. The constructor marks the binding dirty, and
 * executeBindings only takes and resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

public final class HeaderBarTextBinding extends HeaderBaseBinding {
    /**
     * Slots 1 to 8 come from these keys. Slot 0 has no key and is read as the root
     * LinearLayoutCompat.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362613, 1);
        viewsWithIds.put(2131362625, 2);
        viewsWithIds.put(2131362621, 3);
        viewsWithIds.put(2131362628, 4);
        viewsWithIds.put(2131362623, 5);
        viewsWithIds.put(2131362029, 6);
        viewsWithIds.put(2131362189, 7);
        viewsWithIds.put(2131362559, 8);
    }
    public long mDirtyFlags = -1L;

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
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public HeaderBarTextBinding(View view) {
        // the views are mapped once and handed on, since the superclass needs four of them
        this(view, ViewDataBinding.mapBindings(view, 9, viewsWithIds));
    }

    private HeaderBarTextBinding(View view, Object[] bindings) {
        // If a slot holds a widget type other than the one cast here, construction fails with
        // ClassCastException. This includes the five type-checked locals below.
        super(view, (View) bindings[6], (View) bindings[3], (LinearLayoutCompat) bindings[0], (View) bindings[4]);
        AppCompatImageView headerIcon = (AppCompatImageView) bindings[7];
        TextView headerLabel = (TextView) bindings[8];
        MaterialToolbar headerToolbar = (MaterialToolbar) bindings[1];
        AppCompatTextView headerTitle = (AppCompatTextView) bindings[5];
        LinearLayoutCompat groupActions = (LinearLayoutCompat) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // The flag is set after the tag work, so a pending check right after construction reports
        // true.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
