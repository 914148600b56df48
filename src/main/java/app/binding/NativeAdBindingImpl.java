/*
 * Binds a 20-slot layout but updates only one view, the Space in slot 2. The shimmer layout in
 * slot 1 is kept as the base's rootView, and the static map places the other views by id into
 * slots 3 to 19. The constructor casts every slot but stores only those two views. Construction
 * marks bit 0 dirty, so the first executeBindings pass reads a boolean resource and shows or
 * removes the Space. onFieldChange never asks for a rebind, so later passes find no dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.privinix.tools.display.view.WavyLineView;

import androidx.databinding.ViewDataBinding;

public final class NativeAdBindingImpl extends NativeAdBaseBinding {

    /**
     * Shared by every instance. Slots 0 to 2 have no entry; the constructor reads them as the
     * scroll view, the shimmer root and the Space.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor replaces it with 0x1, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;
    public final Space spacer;

    // view id -> index in the mapped bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131361811, 3);
        ids.put(2131361818, 4);
        ids.put(2131362193, 5);
        ids.put(2131361908, 6);
        ids.put(2131362159, 7);
        ids.put(2131362184, 8);
        ids.put(2131361814, 9);
        ids.put(2131361806, 10);
        ids.put(2131361810, 11);
        ids.put(2131361815, 12);
        ids.put(2131361817, 13);
        ids.put(2131361808, 14);
        ids.put(2131361807, 15);
        ids.put(2131361809, 16);
        ids.put(2131361813, 17);
        ids.put(2131361816, 18);
        ids.put(2131362028, 19);
    }

    public NativeAdBindingImpl(View view) {
        // The count 20 must exceed the highest slot in viewIdMap (19), so adding a higher slot
        // needs a larger count.
        this(view, ViewDataBinding.mapBindings(view, 20, viewIdMap));
    }

    private NativeAdBindingImpl(View view, Object[] bindings) {
        super(view, (ShimmerFrameLayout) bindings[1]);
        TemplateView advertiser = (TemplateView) bindings[10];
        AppCompatTextView advertiserHint = (AppCompatTextView) bindings[15];
        AppCompatTextView description = (AppCompatTextView) bindings[14];
        AppCompatTextView descriptionHint = (AppCompatTextView) bindings[16];
        TemplateView descriptionLabel = (TemplateView) bindings[11];
        LinearLayoutCompat descriptionValue = (LinearLayoutCompat) bindings[3];
        ShimmerFrameLayout layoutHeadline = (ShimmerFrameLayout) bindings[1];
        AppCompatTextView headline = (AppCompatTextView) bindings[17];
        AppCompatTextView headlineHint = (AppCompatTextView) bindings[9];
        TemplateView layoutNesting = (TemplateView) bindings[12];
        AppCompatTextView price = (AppCompatTextView) bindings[18];
        TemplateView priceHint = (TemplateView) bindings[13];
        TextView ratingLabel = (TextView) bindings[4];
        AppCompatTextView ratingValue = (AppCompatTextView) bindings[6];
        WavyLineView startLabel = (WavyLineView) bindings[19];
        LinearLayoutCompat surfaceLabel = (LinearLayoutCompat) bindings[7];
        AppCompatTextView surfaceTwo = (AppCompatTextView) bindings[8];
        LinearLayoutCompat ytChip = (LinearLayoutCompat) bindings[5];
        ((ShimmerFrameLayout) this.rootView).setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.spacer = (Space) bindings[2];
        this.spacer.setTag(null);
        O(view);
        // Sets bit 0 under the same lock the other methods use, so the first binding pass applies
        // the Space's visibility.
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
        // Snapshot and clear under the lock, so a bit set during the pass survives for the next
        // one instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changed = flags & 0x1L;
        if (changed != 0) {
            // Example: after construction flags is 0x1; a true resource value makes flags 0x5 and
            // the Space GONE, and a false one gives 0x3 and VISIBLE.
            hidden = this.spacer.getResources().getBoolean(2131034119);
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
        // Skipped when bit 0 was clear, so a pass with nothing dirty never resets the Space to
        // VISIBLE.
        if ((flags & 0x1) != 0) {
            this.spacer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
