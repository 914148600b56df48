/*
 * Turns an inflated view tree into a binding object. The public constructor maps the tree into a
 * 28-slot array using the key table. The private constructor casts each slot to its widget type,
 * passes slots 4 and 1 up to ScrollBaseBinding, and marks the binding dirty. The dirty flag is
 * guarded by the object's own lock and is the only state shared by the constructor,
 * hasPendingBindings and executeBindings. executeBindings clears that flag but sets no view
 * property, so a binding pass leaves the screen as it was.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.privinix.tools.display.view.WaterfallLayout;

import androidx.databinding.ViewDataBinding;

public final class AdShimmerBinding extends ScrollBaseBinding {
    /**
     * The keys are matched to array slots 2 to 27. Slots 0 and 1 have no entry here; the
     * constructor reads them as the NestedScrollView root and the ShimmerFrameLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131362600, 2);
        viewsWithIds.put(2131362605, 3);
        viewsWithIds.put(2131362601, 4);
        viewsWithIds.put(2131362599, 5);
        viewsWithIds.put(2131362407, 6);
        viewsWithIds.put(2131362473, 7);
        viewsWithIds.put(2131362474, 8);
        viewsWithIds.put(2131362074, 9);
        viewsWithIds.put(2131362073, 10);
        viewsWithIds.put(2131362075, 11);
        viewsWithIds.put(2131362428, 12);
        viewsWithIds.put(2131362110, 13);
        viewsWithIds.put(2131362475, 14);
        viewsWithIds.put(2131362476, 15);
        viewsWithIds.put(2131362548, 16);
        viewsWithIds.put(2131362031, 17);
        viewsWithIds.put(2131362640, 18);
        viewsWithIds.put(2131362287, 19);
        viewsWithIds.put(2131362668, 20);
        viewsWithIds.put(2131362100, 21);
        viewsWithIds.put(2131362520, 22);
        viewsWithIds.put(2131362521, 23);
        viewsWithIds.put(2131362522, 24);
        viewsWithIds.put(2131362390, 25);
        viewsWithIds.put(2131362391, 26);
        viewsWithIds.put(2131362392, 27);
    }
    /**
     * The initializer sets -1 (every bit on), and the constructor then overwrites it with 1. Any
     * non-zero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock the constructor and executeBindings use, so the
        // answer reflects the last completed write.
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
        // Reading and clearing happen in one locked block, so a flag set by another thread between
        // the two steps is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable field is bound, so a change report never asks for a rebind.
        return false;
    }

    public AdShimmerBinding(View view) {
        // the views are mapped once and handed on, since the superclass needs two of them
        this(view, ViewDataBinding.mapBindings(view, 28, viewsWithIds));
    }

    private AdShimmerBinding(View view, Object[] bindings) {
        // Slot 4 must be a FrameLayout and slot 1 a ShimmerFrameLayout. A layout with other
        // widgets there throws ClassCastException here, before anything else in the body runs.
        super(view, (FrameLayout) bindings[4], (ShimmerFrameLayout) bindings[1]);
        // Each cast checks the slot's widget type against the layout. These locals are not stored
        // on the object.
        LinearLayoutCompat allAppCard = (LinearLayoutCompat) bindings[17];
        LinearLayoutCompat allControl = (LinearLayoutCompat) bindings[10];
        AppCompatImageView allIcon = (AppCompatImageView) bindings[9];
        MaterialSwitch allSwitch = (MaterialSwitch) bindings[11];
        LinearLayoutCompat appGridCard = (LinearLayoutCompat) bindings[21];
        AppCompatImageView allMenu = (AppCompatImageView) bindings[13];
        LinearLayoutCompat appListCard = (LinearLayoutCompat) bindings[19];
        LinearLayoutCompat allInterval = (LinearLayoutCompat) bindings[25];
        TextView allIntervalValue = (TextView) bindings[26];
        TextView allIntervalSummary = (TextView) bindings[27];
        AppCompatImageView appIconView = (AppCompatImageView) bindings[6];
        LinearLayoutCompat gridCard = (LinearLayoutCompat) bindings[12];
        LinearLayoutCompat systemCard = (LinearLayoutCompat) bindings[7];
        MaterialSwitch systemSwitch = (MaterialSwitch) bindings[8];
        LinearLayoutCompat systemGroup = (LinearLayoutCompat) bindings[14];
        MaterialSwitch groupSwitch = (MaterialSwitch) bindings[15];
        LinearLayoutCompat appGrid = (LinearLayoutCompat) bindings[22];
        TextView appGridLabel = (TextView) bindings[23];
        TextView appGridValue = (TextView) bindings[24];
        LinearLayoutCompat orientationCard = (LinearLayoutCompat) bindings[16];
        TemplateView templateView = (TemplateView) bindings[5];
        LinearLayout adPreload = (LinearLayout) bindings[2];
        WaterfallLayout appIconFlexView = (WaterfallLayout) bindings[3];
        LinearLayoutCompat appIconFlexCard = (LinearLayoutCompat) bindings[18];
        LinearLayoutCompat appPreload = (LinearLayoutCompat) bindings[20];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ShimmerFrameLayout) container).setTag(null);
        // By this point the tags on slot 0 and on container (slot 1) are cleared. setRootTag then
        // stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(view);
        // The flag is set to 1 only after every view is cast and tagged, and invalidateAll
        // follows, so the first binding pass sees bit 0x1.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }
}
