/*
 * Uses the same five-slot mapping and key table as ImagePairAltBinding. The constructor casts
 * slots 0 to 4, clears the root's tag, stores this binding on the root and marks itself dirty. No
 * mapped view is kept as a field, so the object carries only the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class ImagePairBinding extends ConstraintBaseBinding {
    /**
     * Slot 0 has no key here. It is the root LinearLayoutCompat whose tag the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362614, 1);
        viewsWithIds.put(2131362672, 2);
        viewsWithIds.put(2131362161, 3);
        viewsWithIds.put(2131362162, 4);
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

    public ImagePairBinding(View view) {
        // the views are mapped before the superclass is set up
        this(view, ViewDataBinding.mapBindings(view, 5, viewsWithIds));
    }

    private ImagePairBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // These casts only verify widget types. A slot holding another type throws
        // ClassCastException while the binding is being built.
        ShapeableImageView primaryImage = (ShapeableImageView) bindings[3];
        ShapeableImageView secondaryImage = (ShapeableImageView) bindings[4];
        MaterialToolbar colorToolbar = (MaterialToolbar) bindings[1];
        LinearLayoutCompat textLayout = (LinearLayoutCompat) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        // This write uses the same lock as hasPendingBindings and executeBindings, so neither can
        // see a half-finished update.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
