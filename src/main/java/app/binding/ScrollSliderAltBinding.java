/*
 * Maps a thirteen-slot view tree for a slider layout. Slot 10 goes to ScrollBaseBinding as the
 * header, and slot 0, the root LinearLayoutCompat, becomes the container. The toolbar, slider,
 * buttons and text views are only type-checked. The constructor then clears the root's tag,
 * registers the binding on the root and marks it dirty; executeBindings resets that flag under the
 * object lock and changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;

public final class ScrollSliderAltBinding extends ScrollBaseBinding {
    /**
     * The keys fill slots 1 to 12. Slot 0 has no key and is the root that is later passed up as
     * the container.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362612, 1);
        viewsWithIds.put(2131362554, 2);
        viewsWithIds.put(2131362550, 3);
        viewsWithIds.put(2131362551, 4);
        viewsWithIds.put(2131362558, 5);
        viewsWithIds.put(2131362549, 6);
        viewsWithIds.put(2131362553, 7);
        viewsWithIds.put(2131362556, 8);
        viewsWithIds.put(2131362555, 9);
        viewsWithIds.put(2131362029, 10);
        viewsWithIds.put(2131362189, 11);
        viewsWithIds.put(2131362559, 12);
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

    public ScrollSliderAltBinding(View view) {
        // the views are mapped once and handed on, since the superclass needs two of them
        this(view, ViewDataBinding.mapBindings(view, 13, viewsWithIds));
    }

    private ScrollSliderAltBinding(View view, Object[] bindings) {
        // Slot 0 is the same object later cast back from container, so the root must be a
        // LinearLayoutCompat for both casts to succeed.
        super(view, (View) bindings[10], (LinearLayoutCompat) bindings[0]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[11];
        LinearLayoutCompat buttonToggle = (LinearLayoutCompat) bindings[6];
        TextView action1 = (TextView) bindings[3];
        TextView action2 = (TextView) bindings[4];
        MaterialButton button1 = (MaterialButton) bindings[7];
        NestedScrollView displayToolbarView = (NestedScrollView) bindings[2];
        MaterialButton button2 = (MaterialButton) bindings[9];
        MaterialButton button3 = (MaterialButton) bindings[8];
        Slider slider = (Slider) bindings[5];
        TextView value = (TextView) bindings[12];
        MaterialToolbar buttonToolbar = (MaterialToolbar) bindings[1];
        ((LinearLayoutCompat) container).setTag(null);
        // container's tag has just been cleared. setRootTag then stores this binding on the root
        // view so it can be looked up from that view.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
