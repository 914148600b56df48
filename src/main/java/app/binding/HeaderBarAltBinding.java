/*
 * Wraps header views that the caller has already located, handing them straight to
 * HeaderBaseBinding without mapping the tree itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class HeaderBarAltBinding extends HeaderBaseBinding {
    /**
     * Holds nine entries numbered 1 to 9, one more than the HeaderBar tables, which shifts the
     * later slot numbers by one.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362613, 1);
        viewsWithIds.put(2131362625, 2);
        viewsWithIds.put(2131362621, 3);
        viewsWithIds.put(2131362628, 4);
        viewsWithIds.put(2131362627, 5);
        viewsWithIds.put(2131362623, 6);
        viewsWithIds.put(2131362029, 7);
        viewsWithIds.put(2131362189, 8);
        viewsWithIds.put(2131362559, 9);
    }
    /**
     * It has no initializer and the constructor never sets it, so it starts at zero and
     * hasPendingBindings returns false until a caller sets it.
     */
    public long mDirtyFlags;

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

    public HeaderBarAltBinding(View view, View startSpace, View titleDivider, LinearLayoutCompat bodyLayout, View endSpace) {
        super(view, startSpace, titleDivider, bodyLayout, endSpace);
    }
}
