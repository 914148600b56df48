/*
 * Shows a view model's display measurements on one screen: each MutableLiveData in
 * DisplayInfoViewModel becomes text or a visibility on a matching view. The constructors find 115
 * views with ViewDataBinding.mapBindings and set bit 35 so the first pass updates everything. A
 * LiveData change reaches onFieldChange, which sets bit N of dirtyFlagsLow for local field id N
 * under the object's lock, mostly through the markFieldNDirty methods. executeBindings takes and
 * clears both flag words, recomputes the values whose bits are set, and writes only the views
 * those bits cover. Bit 35 also applies theme-dependent backgrounds and tints.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.elevation.SurfaceColors;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.display.DisplayInfoViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.privinix.tools.display.view.WaterfallLayout;

import java.text.NumberFormat;

/**
 * Holds the views that are not passed to the parent constructor, plus two 64-bit dirty words
 * shared by the mark methods, hasPendingBindings and executeBindings. Every read or write of those
 * words happens inside synchronized (this). A mark made while a pass runs therefore lands in the
 * field after the snapshot was cleared, and it stays pending for the next pass instead of being
 * lost.
 */
public final class StatsPageBinding extends AbstractStatsPageBinding {

    // View id -> index in the bindings array for views that are not bound directly.
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Containers A to G come from binding slots 11, 17, 2, 21, 28, 34 and 41. executeBindings
     * writes nothing to them but their background and background tint, and it does so only in a
     * pass where bit 35 is set.
     */
    public final LinearLayoutCompat containerA;
    public final LinearLayoutCompat containerB;
    public final LinearLayoutCompat containerC;
    public final LinearLayoutCompat containerD;
    /**
     * statusLayout (slot 23) is shown or hidden with the preferred color space name: a null name
     * gives View.GONE, and any non-null name gives View.VISIBLE.
     */
    public final ConstraintLayout statusLayout;
    public final LinearLayoutCompat containerE;
    /**
     * infoLayoutA and infoLayoutB (slots 30 and 32) share one visibility, which is VISIBLE only
     * when the view model's hdrType value equals 1.
     */
    public final ConstraintLayout infoLayoutA;
    public final ConstraintLayout infoLayoutB;
    public final LinearLayoutCompat containerF;
    /**
     * detailLayoutA (slot 37) follows edgeLabelY and detailLayoutB (slot 39) follows edgeLabelX;
     * each is hidden when its label text is null.
     */
    public final ConstraintLayout detailLayoutA;
    public final ConstraintLayout detailLayoutB;
    public final LinearLayoutCompat containerG;
    /**
     * Bits 0 to 33 each stand for one LiveData field of the view model, and bit 35 requests a full
     * pass; every recompute mask also contains bits 34 and 35, so either of those refreshes all
     * values. The constructor replaces the -1L start value before any pass, and after that this
     * class sets only bits 0 to 33 and 35 on this field. Higher bits are set only on
     * executeBindings' local copy, to record which branch a value took.
     */
    public long dirtyFlagsLow = -1L;
    /**
     * In executeBindings' local copy the high word holds branch markers; of those, 0x40, 0x1000
     * and 0x40000 are read later to choose the fallback text for wide color gamut, HDR type and
     * HDR/SDR ratio.
     */
    public long dirtyFlagsHigh = -1L;

    /**
     * Asks mapBindings for an array of 115 slots, one per view the layout binds. Slots 45 to 114
     * are found through the view ids in VIEW_INDEXES; slots 0 to 44 are not in that table and are
     * found through the views' binding tags. The size passed here must stay one more than the
     * highest slot used, 114.
     */
    public StatsPageBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 115, VIEW_INDEXES));
    }

    /**
     * Casts each slot to the type the parent constructor expects. The argument order, not the slot
     * number, decides which parent field receives which view, so moving an argument swaps fields
     * without error when the types match, and throws ClassCastException when the slot holds a
     * different view type.
     */
    private StatsPageBinding(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[44], (TextView) bindings[36], (TextView) bindings[35],
                (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[12], (TextView) bindings[40], (TextView) bindings[38],
                (TemplateView) bindings[91], (ConstraintLayout) bindings[26], (ShimmerFrameLayout) bindings[27],
                (Button) bindings[1], (LinearLayoutCompat) bindings[45], (TemplateView) bindings[64],
                (ConstraintLayout) bindings[9], (ShimmerFrameLayout) bindings[10],
                (SwipeRefreshLayout) bindings[0], (WaterfallLayout) bindings[46],
                (TextView) bindings[29], (TextView) bindings[33], (TextView) bindings[25],
                (TextView) bindings[22], (TextView) bindings[7], (TextView) bindings[43],
                (TextView) bindings[42], (TextView) bindings[6], (TextView) bindings[24],
                (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[31], (TextView) bindings[18], (TextView) bindings[20]);
        // mapBindings locates these views by their binding tags; once each view is held in a
        // field, its tag is set to null.
        this.maxBrightnessView.setTag(null);
        this.cornerRadiusView.setTag(null);
        this.rotationView.setTag(null);
        this.densityTextView.setTag(null);
        this.densityDpiView.setTag(null);
        this.deviceNameView.setTag(null);
        this.diagonalPixelRatioView.setTag(null);
        this.edgeLabelXView.setTag(null);
        this.edgeLabelYView.setTag(null);
        this.themedViewA.setTag(null);
        this.mediumShimmer.setTag(null);
        this.displayNameView.setTag(null);
        this.themedViewB.setTag(null);
        this.smallShimmer.setTag(null);
        this.refreshLayout.setTag(null);
        this.hdrTypeView.setTag(null);
        this.hdrSdrRatioView.setTag(null);
        this.screenWideColorGamutView.setTag(null);
        this.colorGamutTypeView.setTag(null);
        this.dimensionsView.setTag(null);
        this.maxLumView.setTag(null);
        this.minLumView.setTag(null);
        this.screenSizePxView.setTag(null);
        this.preferredColorSpaceView.setTag(null);
        this.refreshRateView.setTag(null);
        this.scaledDensityView.setTag(null);
        this.aspectRatioView.setTag(null);
        this.diagonalInchesView.setTag(null);
        this.physicalSizeView.setTag(null);
        this.smallestWidthView.setTag(null);
        this.hdrTypesTextView.setTag(null);
        this.supportedModesView.setTag(null);
        this.touchSamplingView.setTag(null);
        // Each field is assigned before its tag is cleared, because setTag is called through that
        // field.
        this.containerA = (LinearLayoutCompat) bindings[11];
        this.containerA.setTag(null);
        this.containerB = (LinearLayoutCompat) bindings[17];
        this.containerB.setTag(null);
        this.containerC = (LinearLayoutCompat) bindings[2];
        this.containerC.setTag(null);
        this.containerD = (LinearLayoutCompat) bindings[21];
        this.containerD.setTag(null);
        this.containerE = (LinearLayoutCompat) bindings[28];
        this.containerE.setTag(null);
        this.containerF = (LinearLayoutCompat) bindings[34];
        this.containerF.setTag(null);
        this.containerG = (LinearLayoutCompat) bindings[41];
        this.containerG.setTag(null);
        this.statusLayout = (ConstraintLayout) bindings[23];
        this.statusLayout.setTag(null);
        this.infoLayoutA = (ConstraintLayout) bindings[30];
        this.infoLayoutA.setTag(null);
        this.infoLayoutB = (ConstraintLayout) bindings[32];
        this.infoLayoutB.setTag(null);
        this.detailLayoutA = (ConstraintLayout) bindings[37];
        this.detailLayoutA.setTag(null);
        this.detailLayoutB = (ConstraintLayout) bindings[39];
        this.detailLayoutB.setTag(null);
        O(root);
        // Both words are written within one synchronized block, so any reader that also locks this
        // object sees either the -1L start values or the final pair, never one of each.
        synchronized (this) {
            // Bit 35 marks everything for the first binding pass.
            this.dirtyFlagsLow = 0x800000000L;
            // The high word starts at 0, and no mark method in this class sets it. It changes only
            // in executeBindings' local copy.
            this.dirtyFlagsHigh = 0x0L;
        }
        L();
    }

    static {
        // Each key is a view id and each value a slot number in the array built by mapBindings.
        // The seventy values are all distinct and run from 45 to 114, directly above the tag-found
        // slots 0 to 44. Of these slots, 45, 46, 64 and 91 are passed to the parent constructor.
        VIEW_INDEXES.put(2131362172, 45);
        VIEW_INDEXES.put(2131362179, 46);
        VIEW_INDEXES.put(2131362150, 47);
        VIEW_INDEXES.put(2131362591, 48);
        VIEW_INDEXES.put(2131362651, 49);
        VIEW_INDEXES.put(2131362151, 50);
        VIEW_INDEXES.put(2131362592, 51);
        VIEW_INDEXES.put(2131362652, 52);
        VIEW_INDEXES.put(2131362149, 53);
        VIEW_INDEXES.put(2131362590, 54);
        VIEW_INDEXES.put(2131362145, 55);
        VIEW_INDEXES.put(2131362586, 56);
        VIEW_INDEXES.put(2131362649, 57);
        VIEW_INDEXES.put(2131362141, 58);
        VIEW_INDEXES.put(2131362583, 59);
        VIEW_INDEXES.put(2131362646, 60);
        VIEW_INDEXES.put(2131362152, 61);
        VIEW_INDEXES.put(2131362593, 62);
        VIEW_INDEXES.put(2131362653, 63);
        VIEW_INDEXES.put(2131362173, 64);
        VIEW_INDEXES.put(2131362133, 65);
        VIEW_INDEXES.put(2131362576, 66);
        VIEW_INDEXES.put(2131362645, 67);
        VIEW_INDEXES.put(2131362131, 68);
        VIEW_INDEXES.put(2131362574, 69);
        VIEW_INDEXES.put(2131362644, 70);
        VIEW_INDEXES.put(2131362132, 71);
        VIEW_INDEXES.put(2131362575, 72);
        VIEW_INDEXES.put(2131362130, 73);
        VIEW_INDEXES.put(2131362573, 74);
        VIEW_INDEXES.put(2131362148, 75);
        VIEW_INDEXES.put(2131362589, 76);
        VIEW_INDEXES.put(2131362154, 77);
        VIEW_INDEXES.put(2131362595, 78);
        VIEW_INDEXES.put(2131362147, 79);
        VIEW_INDEXES.put(2131362588, 80);
        VIEW_INDEXES.put(2131362650, 81);
        VIEW_INDEXES.put(2131362155, 82);
        VIEW_INDEXES.put(2131362597, 83);
        VIEW_INDEXES.put(2131362654, 84);
        VIEW_INDEXES.put(2131362140, 85);
        VIEW_INDEXES.put(2131362582, 86);
        VIEW_INDEXES.put(2131362146, 87);
        VIEW_INDEXES.put(2131362587, 88);
        VIEW_INDEXES.put(2131362139, 89);
        VIEW_INDEXES.put(2131362581, 90);
        VIEW_INDEXES.put(2131362168, 91);
        VIEW_INDEXES.put(2131362137, 92);
        VIEW_INDEXES.put(2131362579, 93);
        VIEW_INDEXES.put(2131362153, 94);
        VIEW_INDEXES.put(2131362594, 95);
        VIEW_INDEXES.put(2131362138, 96);
        VIEW_INDEXES.put(2131362580, 97);
        VIEW_INDEXES.put(2131362129, 98);
        VIEW_INDEXES.put(2131362572, 99);
        VIEW_INDEXES.put(2131362128, 100);
        VIEW_INDEXES.put(2131362571, 101);
        VIEW_INDEXES.put(2131362643, 102);
        VIEW_INDEXES.put(2131362135, 103);
        VIEW_INDEXES.put(2131362578, 104);
        VIEW_INDEXES.put(2131362134, 105);
        VIEW_INDEXES.put(2131362577, 106);
        VIEW_INDEXES.put(2131362143, 107);
        VIEW_INDEXES.put(2131362585, 108);
        VIEW_INDEXES.put(2131362648, 109);
        VIEW_INDEXES.put(2131362142, 110);
        VIEW_INDEXES.put(2131362584, 111);
        VIEW_INDEXES.put(2131362647, 112);
        VIEW_INDEXES.put(2131362125, 113);
        VIEW_INDEXES.put(2131362570, 114);
    }

    // Applies the pending view model changes to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshotHigh;
        long dirtyFlagsSnapshotLow;
        // Takes both words and zeroes them in one locked step. A mark made while this pass runs
        // then sets bits in the fresh fields and shows as pending afterwards, instead of being
        // erased when the pass finishes.
        synchronized (this) {
            dirtyFlagsSnapshotLow = this.dirtyFlagsLow;
            this.dirtyFlagsLow = 0L;
            dirtyFlagsSnapshotHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0L;
        }
        // The view model is read once for the whole pass. When it is null, every lookup below
        // yields null data, which becomes null text, a value of 0 or 0.0F, and the matching
        // fallback branch.
        DisplayInfoViewModel viewModel = this.viewModel;
        // Bit 35 is set by the constructor. While it is in the snapshot, this pass reads the
        // resource boolean through each themed view's Resources and later applies backgrounds and
        // tints in the step guarded by the same bit.
        long backgroundsDirty = dirtyFlagsSnapshotLow & 0x800000000L;
        if (backgroundsDirty != 0L) {
            boolean containerCFlag = this.containerC.getResources().getBoolean(2131034119);
            boolean containerBFlag = this.containerB.getResources().getBoolean(2131034119);
            boolean containerAFlag = this.containerA.getResources().getBoolean(2131034119);
            boolean themedViewBFlag = this.themedViewB.getResources().getBoolean(2131034119);
            boolean themedViewAFlag = this.themedViewA.getResources().getBoolean(2131034119);
            boolean containerEFlag = this.containerE.getResources().getBoolean(2131034119);
            boolean containerGFlag = this.containerG.getResources().getBoolean(2131034119);
            boolean containerFFlag = this.containerF.getResources().getBoolean(2131034119);
            boolean containerDFlag = this.containerD.getResources().getBoolean(2131034119);
            if (backgroundsDirty != 0L) {
                dirtyFlagsSnapshotHigh |= containerCFlag ? 8L : 4L;
            }
            if (backgroundsDirty != 0L) {
                dirtyFlagsSnapshotLow |= containerBFlag ? 8796093022208L : 4398046511104L;
            }
            long backgroundsDirtyAfterB = dirtyFlagsSnapshotLow & 0x800000000L;
            if (backgroundsDirtyAfterB != 0L) {
                dirtyFlagsSnapshotHigh |= containerAFlag ? 2048L : 1024L;
            }
            if (backgroundsDirtyAfterB != 0L) {
                dirtyFlagsSnapshotLow |= themedViewBFlag ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlagsSnapshotLow & 0x800000000L) != 0L) {
                dirtyFlagsSnapshotLow |= themedViewAFlag ? 140737488355328L : 70368744177664L;
            }
            long backgroundsDirtyAfterA = dirtyFlagsSnapshotLow & 0x800000000L;
            if (backgroundsDirtyAfterA != 0L) {
                dirtyFlagsSnapshotHigh |= containerEFlag ? 131072L : 65536L;
            }
            if (backgroundsDirtyAfterA != 0L) {
                dirtyFlagsSnapshotHigh |= containerGFlag ? 2L : 1L;
            }
            if (backgroundsDirtyAfterA != 0L) {
                dirtyFlagsSnapshotHigh = (containerFFlag ? 32L : 16L) | dirtyFlagsSnapshotHigh;
            }
            if (backgroundsDirtyAfterA != 0L) {
                dirtyFlagsSnapshotHigh |= containerDFlag ? 32768L : 16384L;
            }
        }
        // Stays null and is used as containerG's background when its resource boolean is false,
        // the same result the other containers get from their literal null.
        Drawable emptyBackground = null;
        // Every local below is assigned on all paths, so each is definitely assigned. When a
        // value's mask is clear it keeps a placeholder, and the later write to its view is guarded
        // by that same mask, so placeholders never reach a view.
        boolean minLuminanceUnknown;
        int hdrSupportValue;
        Integer touchSamplingRateValue;
        boolean touchSamplingKnown;
        int hdrSdrRatioSupportValue;
        boolean hdrSdrRatioSupported;
        Integer cornerRadiusTopLeftValue;
        boolean cornerRadiusKnown;
        String smallestWidthText;
        int preferredColorSpaceVisibility;
        String supportedModesText;
        String diagonalPixelRatioText;
        String hdrTypesText;
        String preferredColorSpaceText;
        boolean maxLuminanceUnknown;
        String deviceNameText;
        String maxBrightnessText;
        String diagonalInchesText;
        float maxLuminanceValue;
        boolean hdrSupported;
        boolean wideColorGamutSupported;
        String screenSizePxText;
        String scaledDensityText;
        float minLuminanceValue;
        String physicalSizeText;
        int colorGamutTypeValue;
        String dimensionsText;
        String aspectRatioText;
        boolean colorGamutSupported;
        String rotationText;
        int wideColorGamutValue;
        String refreshRateText;
        String displayNameText;
        String edgeLabelYText;
        int edgeLabelYVisibility;
        int edgeLabelXVisibility;
        String edgeLabelXText;
        String densityDpiText;
        String densityText;
        int hdrSupportVisibility;
        // 0xfffffffffL covers bits 0 to 35. If none is set, the else branch fills placeholders and
        // no view write below fires: every write mask lies inside those 36 bits, and each branch
        // marker added to this word later is bit 36 or higher.
        if ((0xfffffffffL & dirtyFlagsSnapshotLow) != 0L) {
            // Mask 0xc00000001 is bit 0 plus bits 34 and 35, the pattern every single-field mask
            // here follows. A smallest width of 411 becomes the text "411"; null data or a null
            // value gives null text.
            if ((dirtyFlagsSnapshotLow & 0xc00000001L) != 0L) {
                MutableLiveData smallestWidthData = viewModel != null ? viewModel.smallestWidthDp : null;
                // The number passed to P matches the field's bit index, such as P(0, ...) with bit
                // 0 and P(23, ...) with bit 23. onFieldChange maps the same localFieldId back to the same
                // bit, so the two numberings must stay in step.
                P(0, smallestWidthData);
                Integer smallestWidthValue = smallestWidthData != null ? (Integer) smallestWidthData.getValue() : null;
                smallestWidthText = smallestWidthValue != null ? smallestWidthValue.toString() : null;
            } else {
                smallestWidthText = null;
            }
            // The display name is passed through unchanged; null data or a null value gives null
            // text.
            if ((dirtyFlagsSnapshotLow & 0xc00000002L) != 0L) {
                MutableLiveData displayNameData = viewModel != null ? viewModel.displayName : null;
                P(1, displayNameData);
                displayNameText = displayNameData != null ? (String) displayNameData.getValue() : null;
            } else {
                displayNameText = null;
            }
            // Bits 2 and 23 both lead here, so a change to either heightDp or widthDp rebuilds the
            // pair. The resource string receives width first and height second: widthDp 411 and
            // heightDp 891 are passed as (411, 891), and a null value is passed as a null
            // argument.
            if ((dirtyFlagsSnapshotLow & 0xc00800004L) != 0L) {
                MutableLiveData dimensionsHeightData;
                MutableLiveData dimensionsWidthData;
                if (viewModel != null) {
                    dimensionsHeightData = viewModel.heightDp;
                    dimensionsWidthData = viewModel.widthDp;
                } else {
                    dimensionsWidthData = null;
                    dimensionsHeightData = null;
                }
                P(2, dimensionsHeightData);
                P(23, dimensionsWidthData);
                Integer dimensionsHeightValue = dimensionsHeightData != null ? (Integer) dimensionsHeightData.getValue() : null;
                Integer dimensionsWidthValue = dimensionsWidthData != null ? (Integer) dimensionsWidthData.getValue() : null;
                dimensionsText = this.dimensionsView.getResources().getString(2132017319, dimensionsWidthValue, dimensionsHeightValue);
            } else {
                dimensionsText = null;
            }
            // A null value counts as 0.0F. Exactly -1.0F marks the luminance unknown and sets
            // marker bit 63; any other value, 0.0F included, sets bit 62, which later selects
            // NumberFormat formatting.
            long maxLuminanceDirty = dirtyFlagsSnapshotLow & 0xc00000010L;
            if (maxLuminanceDirty != 0L) {
                MutableLiveData maxLuminanceData = viewModel != null ? viewModel.desiredMaxLuminance : null;
                P(4, maxLuminanceData);
                Float maxLuminanceBoxed = maxLuminanceData != null ? (Float) maxLuminanceData.getValue() : null;
                maxLuminanceValue = maxLuminanceBoxed == null ? 0.0F : maxLuminanceBoxed;
                maxLuminanceUnknown = maxLuminanceValue == -1.0F;
                if (maxLuminanceDirty != 0L) {
                    if (maxLuminanceUnknown) {
                        dirtyFlagsSnapshotLow |= 0x8000000000000000L;
                    } else {
                        dirtyFlagsSnapshotLow |= 0x4000000000000000L;
                    }
                }
            } else {
                maxLuminanceValue = 0.0F;
                maxLuminanceUnknown = false;
            }
            // The supported modes arrive as ready text and are shown as they are.
            if ((dirtyFlagsSnapshotLow & 0xc00000020L) != 0L) {
                MutableLiveData supportedModesData = viewModel != null ? viewModel.supportedModesText : null;
                P(5, supportedModesData);
                supportedModesText = supportedModesData != null ? (String) supportedModesData.getValue() : null;
            } else {
                supportedModesText = null;
            }
            // safeUnbox turns a null Integer into 0. Only a value of 1 sets high marker 0x80; 0,
            // null or any other value sets 0x40, which later selects a fallback string.
            long wideColorGamutDirty = dirtyFlagsSnapshotLow & 0xc00000040L;
            if (wideColorGamutDirty != 0L) {
                MutableLiveData wideColorGamutData = viewModel != null ? viewModel.screenWideColorGamut : null;
                P(6, wideColorGamutData);
                wideColorGamutValue = ViewDataBinding.safeUnbox(wideColorGamutData != null ? (Integer) wideColorGamutData.getValue() : null);
                wideColorGamutSupported = wideColorGamutValue == 1;
                if (wideColorGamutDirty != 0L) {
                    if (wideColorGamutSupported) {
                        dirtyFlagsSnapshotHigh |= 0x80L;
                    } else {
                        dirtyFlagsSnapshotHigh |= 0x40L;
                    }
                }
            } else {
                wideColorGamutValue = 0;
                wideColorGamutSupported = false;
            }
            // A null label gives edgeLabelXView null text and hides detailLayoutB with View.GONE;
            // any non-null label, even an empty string, keeps the layout visible.
            long edgeLabelXDirty = dirtyFlagsSnapshotLow & 0xc00000080L;
            if (edgeLabelXDirty != 0L) {
                MutableLiveData edgeLabelXData = viewModel != null ? viewModel.edgeLabelX : null;
                P(7, edgeLabelXData);
                edgeLabelXText = edgeLabelXData != null ? (String) edgeLabelXData.getValue() : null;
                boolean edgeLabelXMissing = edgeLabelXText == null;
                if (edgeLabelXDirty != 0L) {
                    dirtyFlagsSnapshotHigh |= edgeLabelXMissing ? 2097152L : 1048576L;
                }
                edgeLabelXVisibility = edgeLabelXMissing ? View.GONE : View.VISIBLE;
            } else {
                edgeLabelXText = null;
                edgeLabelXVisibility = 0;
            }
            // Bits 8 and 14 cover the physical width and height, so a change to either rebuilds
            // the pair. The resource string gets width then height as Double arguments, unrounded.
            if ((dirtyFlagsSnapshotLow & 0xc00004100L) != 0L) {
                MutableLiveData physicalWidthData;
                MutableLiveData physicalHeightData;
                if (viewModel != null) {
                    physicalWidthData = viewModel.physicalWidthInches;
                    physicalHeightData = viewModel.physicalHeightInches;
                } else {
                    physicalHeightData = null;
                    physicalWidthData = null;
                }
                P(8, physicalWidthData);
                P(14, physicalHeightData);
                Double physicalWidthValue = physicalWidthData != null ? (Double) physicalWidthData.getValue() : null;
                Double physicalHeightValue = physicalHeightData != null ? (Double) physicalHeightData.getValue() : null;
                physicalSizeText = this.physicalSizeView.getResources().getString(2132017339, physicalWidthValue, physicalHeightValue);
            } else {
                physicalSizeText = null;
            }
            // 0xe00000200 holds bits 9 and 33. Bit 33 is set only by case 33 in onFieldChange, not by a
            // markField method.
            if ((dirtyFlagsSnapshotLow & 0xe00000200L) != 0L) {
                MutableLiveData screenWidthPxData;
                MutableLiveData screenHeightPxData;
                if (viewModel != null) {
                    screenWidthPxData = viewModel.screenWidthPx;
                    screenHeightPxData = viewModel.screenHeightPx;
                } else {
                    screenWidthPxData = null;
                    screenHeightPxData = null;
                }
                P(9, screenWidthPxData);
                P(33, screenHeightPxData);
                Integer screenWidthPxValue = screenWidthPxData != null ? (Integer) screenWidthPxData.getValue() : null;
                Integer screenHeightPxValue = screenHeightPxData != null ? (Integer) screenHeightPxData.getValue() : null;
                // As with the other pairs, width comes first in the format arguments and height
                // second; a null value is passed as a null argument.
                screenSizePxText = this.screenSizePxView.getResources().getString(2132017330, screenWidthPxValue, screenHeightPxValue);
            } else {
                screenSizePxText = null;
            }
            // The maximum brightness is an Integer turned into its decimal string, so 255 becomes
            // "255"; null gives null text.
            if ((dirtyFlagsSnapshotLow & 0xc00000400L) != 0L) {
                MutableLiveData maxBrightnessData = viewModel != null ? viewModel.maxBrightness : null;
                P(10, maxBrightnessData);
                Integer maxBrightnessValue = maxBrightnessData != null ? (Integer) maxBrightnessData.getValue() : null;
                maxBrightnessText = maxBrightnessValue != null ? maxBrightnessValue.toString() : null;
            } else {
                maxBrightnessText = null;
            }
            // The density arrives already as text and is shown unchanged.
            if ((dirtyFlagsSnapshotLow & 0xc00001000L) != 0L) {
                MutableLiveData densityData = viewModel != null ? viewModel.densityText : null;
                P(12, densityData);
                densityText = densityData != null ? (String) densityData.getValue() : null;
            } else {
                densityText = null;
            }
            // The rule matches edgeLabelX, but a null edgeLabelY hides detailLayoutA rather than
            // detailLayoutB.
            long edgeLabelYDirty = dirtyFlagsSnapshotLow & 0xc00002000L;
            if (edgeLabelYDirty != 0L) {
                MutableLiveData edgeLabelYData = viewModel != null ? viewModel.edgeLabelY : null;
                P(13, edgeLabelYData);
                edgeLabelYText = edgeLabelYData != null ? (String) edgeLabelYData.getValue() : null;
                boolean edgeLabelYMissing = edgeLabelYText == null;
                if (edgeLabelYDirty != 0L) {
                    dirtyFlagsSnapshotLow |= edgeLabelYMissing ? 144115188075855872L : 72057594037927936L;
                }
                edgeLabelYVisibility = edgeLabelYMissing ? View.GONE : View.VISIBLE;
            } else {
                edgeLabelYText = null;
                edgeLabelYVisibility = 0;
            }
            // Same rule as the maximum: null becomes 0.0F, exactly -1.0F sets marker bit 39, and
            // any other value sets bit 38, which later asks for formatted text.
            long minLuminanceDirty = dirtyFlagsSnapshotLow & 0xc00008000L;
            if (minLuminanceDirty != 0L) {
                MutableLiveData minLuminanceData = viewModel != null ? viewModel.desiredMinLuminance : null;
                P(15, minLuminanceData);
                Float minLuminanceBoxed = minLuminanceData != null ? (Float) minLuminanceData.getValue() : null;
                minLuminanceValue = minLuminanceBoxed == null ? 0.0F : minLuminanceBoxed;
                minLuminanceUnknown = minLuminanceValue == -1.0F;
                if (minLuminanceDirty != 0L) {
                    if (minLuminanceUnknown) {
                        dirtyFlagsSnapshotLow |= 0x8000000000L;
                    } else {
                        dirtyFlagsSnapshotLow |= 0x4000000000L;
                    }
                }
            } else {
                minLuminanceValue = 0.0F;
                minLuminanceUnknown = false;
            }
            // Device name, rotation and the other plain text fields below follow one rule: the
            // LiveData's String, or null when the data, the value or the view model is missing.
            if ((dirtyFlagsSnapshotLow & 0xc00010000L) != 0L) {
                MutableLiveData deviceNameData = viewModel != null ? viewModel.deviceNameLabel : null;
                P(16, deviceNameData);
                deviceNameText = deviceNameData != null ? (String) deviceNameData.getValue() : null;
            } else {
                deviceNameText = null;
            }
            if ((dirtyFlagsSnapshotLow & 0xc00020000L) != 0L) {
                MutableLiveData rotationData = viewModel != null ? viewModel.rotationLabel : null;
                P(17, rotationData);
                rotationText = rotationData != null ? (String) rotationData.getValue() : null;
            } else {
                rotationText = null;
            }
            if ((dirtyFlagsSnapshotLow & 0xc00040000L) != 0L) {
                // The Integer becomes its decimal string, so 2 becomes "2"; null gives null text.
                MutableLiveData diagonalPixelRatioData = viewModel != null ? viewModel.diagonalPixelRatio : null;
                P(18, diagonalPixelRatioData);
                Integer diagonalPixelRatioValue = diagonalPixelRatioData != null ? (Integer) diagonalPixelRatioData.getValue() : null;
                diagonalPixelRatioText = diagonalPixelRatioValue != null ? diagonalPixelRatioValue.toString() : null;
            } else {
                diagonalPixelRatioText = null;
            }
            // The Double goes straight into the resource format string; no rounding happens in
            // this class.
            if ((dirtyFlagsSnapshotLow & 0xc00100000L) != 0L) {
                MutableLiveData diagonalInchesData = viewModel != null ? viewModel.diagonalInches : null;
                P(20, diagonalInchesData);
                Double diagonalInchesValue = diagonalInchesData != null ? (Double) diagonalInchesData.getValue() : null;
                diagonalInchesText = this.diagonalInchesView.getResources().getString(2132017298, diagonalInchesValue);
            } else {
                diagonalInchesText = null;
            }
            long hdrSupportDirty = dirtyFlagsSnapshotLow & 0xc00200000L;
            if (hdrSupportDirty != 0L) {
                MutableLiveData hdrSupportData = viewModel != null ? viewModel.hdrType : null;
                P(21, hdrSupportData);
                // Visibility and text use two different tests. Visibility uses equals(1) on the
                // boxed value, so null or any value other than 1 hides infoLayoutA and
                // infoLayoutB. The text uses the int from ViewDataBinding.safeUnbox.
                Integer hdrSupportBoxed = hdrSupportData != null ? (Integer) hdrSupportData.getValue() : null;
                boolean hdrSupportIsOne;
                if (hdrSupportBoxed != null) {
                    hdrSupportIsOne = hdrSupportBoxed.equals(1);
                } else {
                    hdrSupportIsOne = false;
                }
                if (hdrSupportDirty != 0L) {
                    dirtyFlagsSnapshotHigh |= hdrSupportIsOne ? 512L : 256L;
                }
                hdrSupportValue = ViewDataBinding.safeUnbox(hdrSupportBoxed);
                hdrSupportVisibility = hdrSupportIsOne ? View.VISIBLE : View.GONE;
                // safeUnbox maps null to 0, so hdrSupported and the visibility test agree on every
                // input: only a value of 1 counts. Marker 0x2000 records support, while 0x1000
                // sends the text to the fallback step further down.
                hdrSupported = hdrSupportValue == 1;
                if (hdrSupportDirty != 0L) {
                    if (hdrSupported) {
                        dirtyFlagsSnapshotHigh |= 0x2000L;
                    } else {
                        dirtyFlagsSnapshotHigh |= 0x1000L;
                    }
                }
            } else {
                hdrSupportVisibility = 0;
                hdrSupportValue = 0;
                hdrSupported = false;
            }
            // A rate of -1 marks it unknown and sets marker bit 44; anything else sets bit 45. A
            // null value is read as 0 by safeUnbox, so it counts as known, and its text then stays
            // null.
            long touchSamplingRateDirty = dirtyFlagsSnapshotLow & 0xc00400000L;
            if (touchSamplingRateDirty != 0L) {
                MutableLiveData touchSamplingRateData = viewModel != null ? viewModel.touchSamplingRate : null;
                P(22, touchSamplingRateData);
                touchSamplingRateValue = touchSamplingRateData != null ? (Integer) touchSamplingRateData.getValue() : null;
                touchSamplingKnown = ViewDataBinding.safeUnbox(touchSamplingRateValue) != -1;
                if (touchSamplingRateDirty != 0L) {
                    if (touchSamplingKnown) {
                        dirtyFlagsSnapshotLow |= 0x200000000000L;
                    } else {
                        dirtyFlagsSnapshotLow |= 0x100000000000L;
                    }
                }
            } else {
                touchSamplingRateValue = null;
                touchSamplingKnown = false;
            }
            // The scaled density arrives as text and is shown unchanged.
            if ((dirtyFlagsSnapshotLow & 0xc01000000L) != 0L) {
                MutableLiveData scaledDensityData = viewModel != null ? viewModel.scaledDensityText : null;
                P(24, scaledDensityData);
                scaledDensityText = scaledDensityData != null ? (String) scaledDensityData.getValue() : null;
            } else {
                scaledDensityText = null;
            }
            // Only a value of 1 counts as supported and sets high marker 0x80000; every other
            // value, null read as 0 included, sets 0x40000, which the fallback step handles.
            long hdrSdrRatioSupportDirty = dirtyFlagsSnapshotLow & 0xc02000000L;
            if (hdrSdrRatioSupportDirty != 0L) {
                MutableLiveData hdrSdrRatioSupportData = viewModel != null ? viewModel.hdrSdrRatioAvailable : null;
                P(25, hdrSdrRatioSupportData);
                hdrSdrRatioSupportValue = ViewDataBinding.safeUnbox(hdrSdrRatioSupportData != null ? (Integer) hdrSdrRatioSupportData.getValue() : null);
                hdrSdrRatioSupported = hdrSdrRatioSupportValue == 1;
                if (hdrSdrRatioSupportDirty != 0L) {
                    if (hdrSdrRatioSupported) {
                        dirtyFlagsSnapshotHigh |= 0x80000L;
                    } else {
                        dirtyFlagsSnapshotHigh |= 0x40000L;
                    }
                }
            } else {
                hdrSdrRatioSupportValue = 0;
                hdrSdrRatioSupported = false;
            }
            if ((dirtyFlagsSnapshotLow & 0xc04000000L) != 0L) {
                MutableLiveData aspectRatioData = viewModel != null ? viewModel.aspectRatio : null;
                P(26, aspectRatioData);
                aspectRatioText = aspectRatioData != null ? (String) aspectRatioData.getValue() : null;
            } else {
                aspectRatioText = null;
            }
            if ((dirtyFlagsSnapshotLow & 0xc08000000L) != 0L) {
                MutableLiveData hdrTypesData = viewModel != null ? viewModel.hdrTypesText : null;
                P(27, hdrTypesData);
                hdrTypesText = hdrTypesData != null ? (String) hdrTypesData.getValue() : null;
            } else {
                hdrTypesText = null;
            }
            // The Float goes into the resource format string unchanged; a null value is passed as
            // a null argument.
            if ((dirtyFlagsSnapshotLow & 0xc10000000L) != 0L) {
                MutableLiveData refreshRateData = viewModel != null ? viewModel.refreshRate : null;
                P(28, refreshRateData);
                Float refreshRateValue = refreshRateData != null ? (Float) refreshRateData.getValue() : null;
                refreshRateText = this.refreshRateView.getResources().getString(2132017337, refreshRateValue);
            } else {
                refreshRateText = null;
            }
            // densityDpi 440 becomes the text "440"; null gives null text.
            if ((dirtyFlagsSnapshotLow & 0xc20000000L) != 0L) {
                MutableLiveData densityDpiData = viewModel != null ? viewModel.densityDpi : null;
                P(29, densityDpiData);
                Integer densityDpiValue = densityDpiData != null ? (Integer) densityDpiData.getValue() : null;
                densityDpiText = densityDpiValue != null ? densityDpiValue.toString() : null;
            } else {
                densityDpiText = null;
            }
            // A null color space name leaves the text null and hides statusLayout; any non-null
            // name is shown and keeps the layout visible.
            long preferredColorSpaceDirty = dirtyFlagsSnapshotLow & 0xc40000000L;
            if (preferredColorSpaceDirty != 0L) {
                MutableLiveData preferredColorSpaceData = viewModel != null ? viewModel.preferredColorSpaceName : null;
                P(30, preferredColorSpaceData);
                preferredColorSpaceText = preferredColorSpaceData != null ? (String) preferredColorSpaceData.getValue() : null;
                boolean preferredColorSpaceMissing = preferredColorSpaceText == null;
                if (preferredColorSpaceDirty != 0L) {
                    dirtyFlagsSnapshotLow |= preferredColorSpaceMissing ? 2199023255552L : 1099511627776L;
                }
                preferredColorSpaceVisibility = preferredColorSpaceMissing ? View.GONE : View.VISIBLE;
            } else {
                preferredColorSpaceText = null;
                preferredColorSpaceVisibility = 0;
            }
            // Mask 0xc80080808 holds bits 3, 11, 19 and 31, one per corner radius, plus bits 34
            // and 35, so a change to any of the four corners re-checks the top-left value that
            // decides the whole text. A top-left radius of -1 marks the radii unknown and sets
            // marker bit 60; anything else, null read as 0 included, sets bit 61.
            long cornerRadiusTopLeftDirty = dirtyFlagsSnapshotLow & 0xc80080808L;
            if (cornerRadiusTopLeftDirty != 0L) {
                MutableLiveData cornerRadiusTopLeftData = viewModel != null ? viewModel.cornerRadius0Px : null;
                P(31, cornerRadiusTopLeftData);
                cornerRadiusTopLeftValue = cornerRadiusTopLeftData != null ? (Integer) cornerRadiusTopLeftData.getValue() : null;
                cornerRadiusKnown = ViewDataBinding.safeUnbox(cornerRadiusTopLeftValue) != -1;
                if (cornerRadiusTopLeftDirty != 0L) {
                    if (cornerRadiusKnown) {
                        dirtyFlagsSnapshotLow |= 0x2000000000000000L;
                    } else {
                        dirtyFlagsSnapshotLow |= 0x1000000000000000L;
                    }
                }
            } else {
                cornerRadiusTopLeftValue = null;
                cornerRadiusKnown = false;
            }
            // Mask 0xd00000000 is bit 32 plus bits 34 and 35. Only a value of 1 sets marker bit
            // 49; every other value, null read as 0 included, sets bit 48 for the fallback step.
            long colorGamutTypeDirty = dirtyFlagsSnapshotLow & 0xd00000000L;
            if (colorGamutTypeDirty != 0L) {
                MutableLiveData colorGamutTypeData = viewModel != null ? viewModel.colorGamutType : null;
                P(32, colorGamutTypeData);
                colorGamutTypeValue = ViewDataBinding.safeUnbox(colorGamutTypeData != null ? (Integer) colorGamutTypeData.getValue() : null);
                colorGamutSupported = colorGamutTypeValue == 1;
                if (colorGamutTypeDirty != 0L) {
                    if (colorGamutSupported) {
                        dirtyFlagsSnapshotLow |= 0x2000000000000L;
                    } else {
                        dirtyFlagsSnapshotLow |= 0x1000000000000L;
                    }
                }
            } else {
                colorGamutSupported = false;
                colorGamutTypeValue = 0;
            }
        } else {
            cornerRadiusTopLeftValue = null;
            rotationText = null;
            deviceNameText = null;
            diagonalPixelRatioText = null;
            edgeLabelXText = null;
            edgeLabelYText = null;
            densityText = null;
            maxBrightnessText = null;
            densityDpiText = null;
            displayNameText = null;
            hdrTypesText = null;
            smallestWidthText = null;
            physicalSizeText = null;
            diagonalInchesText = null;
            aspectRatioText = null;
            scaledDensityText = null;
            refreshRateText = null;
            screenSizePxText = null;
            preferredColorSpaceText = null;
            dimensionsText = null;
            touchSamplingRateValue = null;
            supportedModesText = null;
            minLuminanceValue = 0.0F;
            edgeLabelYVisibility = 0;
            edgeLabelXVisibility = 0;
            maxLuminanceValue = 0.0F;
            colorGamutTypeValue = 0;
            wideColorGamutValue = 0;
            colorGamutSupported = false;
            maxLuminanceUnknown = false;
            minLuminanceUnknown = false;
            wideColorGamutSupported = false;
            hdrSupported = false;
            hdrSupportValue = 0;
            touchSamplingKnown = false;
            hdrSdrRatioSupportValue = 0;
            hdrSdrRatioSupported = false;
            cornerRadiusKnown = false;
            preferredColorSpaceVisibility = 0;
            hdrSupportVisibility = 0;
        }
        // The other three corners are read only when the top-left radius is known. For radii of
        // 24, 24, 16 and 16 (top-left, top-right, bottom-right, bottom-left) the format string
        // receives those four numbers in that order; a null corner is passed as a null argument.
        String cornerRadiusText;
        if ((dirtyFlagsSnapshotLow & 0x2000000000000000L) != 0L) {
            MutableLiveData cornerRadiusBottomLeftData;
            MutableLiveData cornerRadiusBottomRightData;
            MutableLiveData cornerRadiusTopRightData;
            if (viewModel != null) {
                cornerRadiusTopRightData = viewModel.cornerRadius1Px;
                cornerRadiusBottomRightData = viewModel.cornerRadius2Px;
                cornerRadiusBottomLeftData = viewModel.cornerRadius3Px;
            } else {
                cornerRadiusBottomLeftData = null;
                cornerRadiusBottomRightData = null;
                cornerRadiusTopRightData = null;
            }
            P(3, cornerRadiusTopRightData);
            P(11, cornerRadiusBottomRightData);
            P(19, cornerRadiusBottomLeftData);
            Integer cornerRadiusTopRightValue = cornerRadiusTopRightData != null ? (Integer) cornerRadiusTopRightData.getValue() : null;
            Integer cornerRadiusBottomRightValue = cornerRadiusBottomRightData != null ? (Integer) cornerRadiusBottomRightData.getValue() : null;
            Integer cornerRadiusBottomLeftValue = cornerRadiusBottomLeftData != null ? (Integer) cornerRadiusBottomLeftData.getValue() : null;
            cornerRadiusText = this.cornerRadiusView.getResources().getString(2132017288, cornerRadiusTopLeftValue,
                    cornerRadiusTopRightValue, cornerRadiusBottomRightValue, cornerRadiusBottomLeftValue);
        } else {
            cornerRadiusText = null;
        }
        // Reached only when the ratio value is not 1. A value of 0, which includes null through
        // safeUnbox, selects string 2132017325; any other value, such as 2, selects 2132017346.
        long hdrSdrRatioFallbackDirty = dirtyFlagsSnapshotHigh & 0x40000L;
        String hdrSdrRatioFallbackText;
        if (hdrSdrRatioFallbackDirty != 0L) {
            boolean hdrSdrRatioUnsupported = hdrSdrRatioSupportValue == 0;
            if (hdrSdrRatioFallbackDirty != 0L) {
                dirtyFlagsSnapshotLow |= hdrSdrRatioUnsupported ? 576460752303423488L : 288230376151711744L;
            }
            Resources resources = this.hdrSdrRatioView.getResources();
            if (hdrSdrRatioUnsupported) {
                hdrSdrRatioFallbackText = resources.getString(2132017325);
            } else {
                hdrSdrRatioFallbackText = resources.getString(2132017346);
            }
        } else {
            hdrSdrRatioFallbackText = null;
        }
        // The same two-way choice for the HDR type, reached only when its value is not 1: 0 or
        // null gives 2132017325, and any other value gives 2132017346.
        long hdrFallbackDirty = dirtyFlagsSnapshotHigh & 0x1000L;
        String hdrFallbackText;
        if (hdrFallbackDirty != 0L) {
            boolean hdrUnsupported = hdrSupportValue == 0;
            if (hdrFallbackDirty != 0L) {
                dirtyFlagsSnapshotLow |= hdrUnsupported ? 2251799813685248L : 1125899906842624L;
            }
            Resources resources = this.hdrTypeView.getResources();
            hdrFallbackText = hdrUnsupported ? resources.getString(2132017325) : resources.getString(2132017346);
        } else {
            hdrFallbackText = null;
        }
        // Uses marker bit 45, so only a known rate yields its decimal string here, for example 240
        // gives "240"; the unknown case is filled in further down.
        String touchSamplingText = (dirtyFlagsSnapshotLow & 0x200000000000L) != 0L && touchSamplingRateValue != null
                ? touchSamplingRateValue.toString() : null;
        // Marker bit 62 means the maximum is known. NumberFormat.getInstance uses the default
        // locale and keeps at most three fraction digits, so 1000.5F appears as "1,000.5" in an
        // English locale and as "1.000,5" in a German one.
        String maxLuminanceFormatted;
        if ((dirtyFlagsSnapshotLow & 0x4000000000000000L) != 0L) {
            maxLuminanceFormatted = NumberFormat.getInstance().format(maxLuminanceValue);
        } else {
            maxLuminanceFormatted = null;
        }
        // Reached when the gamut type is not 1: 0, including null, selects 2132017325, and any
        // other value selects 2132017346.
        long colorGamutFallbackDirty = dirtyFlagsSnapshotLow & 0x1000000000000L;
        String colorGamutText;
        if (colorGamutFallbackDirty != 0L) {
            boolean colorGamutUnsupported = colorGamutTypeValue == 0;
            if (colorGamutFallbackDirty != 0L) {
                dirtyFlagsSnapshotLow |= colorGamutUnsupported ? 36028797018963968L : 18014398509481984L;
            }
            Resources resources = this.colorGamutTypeView.getResources();
            colorGamutText = colorGamutUnsupported ? resources.getString(2132017325) : resources.getString(2132017346);
        } else {
            colorGamutText = null;
        }
        // Marker bit 38 means the minimum is known; the locale rules above apply, so 0.25F becomes
        // "0.25" and 0.0F becomes "0".
        String minLuminanceText;
        if ((dirtyFlagsSnapshotLow & 0x4000000000L) != 0L) {
            minLuminanceText = NumberFormat.getInstance().format(minLuminanceValue);
        } else {
            minLuminanceText = null;
        }
        // Reached when the wide color gamut value is not 1: 0 or null selects 2132017325, and any
        // other value selects 2132017346.
        long wideColorGamutFallbackDirty = dirtyFlagsSnapshotHigh & 0x40L;
        String wideColorGamutText;
        if (wideColorGamutFallbackDirty != 0L) {
            boolean wideColorGamutUnsupported = wideColorGamutValue == 0;
            if (wideColorGamutFallbackDirty != 0L) {
                dirtyFlagsSnapshotLow |= wideColorGamutUnsupported ? 137438953472L : 68719476736L;
            }
            wideColorGamutText = wideColorGamutUnsupported
                    ? this.screenWideColorGamutView.getResources().getString(2132017325)
                    : this.screenWideColorGamutView.getResources().getString(2132017346);
        } else {
            wideColorGamutText = null;
        }
        // Final choice for the minimum. When its mask is set and the value is -1.0F, string
        // 2132017346 replaces the text; when the value is known, the formatted text from above
        // stays; when the mask is clear, the text is null and never written.
        long minLuminanceTextDirty = dirtyFlagsSnapshotLow & 0xc00008000L;
        if (minLuminanceTextDirty != 0L) {
            if (minLuminanceUnknown) {
                minLuminanceText = this.minLumView.getResources().getString(2132017346);
            }
        } else {
            minLuminanceText = null;
        }
        // Final choice for the touch rate: an unknown rate of -1 shows string 2132017345, and a
        // known rate keeps its decimal text from above.
        boolean touchSamplingTextDirty = (dirtyFlagsSnapshotLow & 0xc00400000L) != 0L;
        if (touchSamplingTextDirty) {
            if (!touchSamplingKnown) {
                touchSamplingText = this.touchSamplingView.getResources().getString(2132017345);
            }
        } else {
            touchSamplingText = null;
        }
        // The gamut type text has three outcomes: 1 gives string 2132017347, 0 or null gives
        // 2132017325, and any other value, such as 2, gives 2132017346.
        long colorGamutTextDirty = dirtyFlagsSnapshotLow & 0xd00000000L;
        if (colorGamutTextDirty != 0L) {
            if (colorGamutSupported) {
                colorGamutText = this.colorGamutTypeView.getResources().getString(2132017347);
            }
        } else {
            colorGamutText = null;
        }
        // A known top-left radius keeps the four-value text from above; a top-left radius of -1
        // replaces it with string 2132017346.
        long cornerRadiusTextDirty = dirtyFlagsSnapshotLow & 0xc80080808L;
        if (cornerRadiusTextDirty != 0L) {
            if (!cornerRadiusKnown) {
                cornerRadiusText = this.cornerRadiusView.getResources().getString(2132017346);
            }
        } else {
            cornerRadiusText = null;
        }
        // An unknown maximum of -1.0F shows string 2132017346; any other value shows the
        // locale-formatted number.
        long maxLuminanceTextDirty = dirtyFlagsSnapshotLow & 0xc00000010L;
        String maxLuminanceText = maxLuminanceTextDirty != 0L
                ? maxLuminanceUnknown ? this.maxLumView.getResources().getString(2132017346) : maxLuminanceFormatted
                : null;
        // The same three-way result as the gamut type, keyed on the screen's wide color gamut
        // value: 1, 0 or null, or any other value.
        long wideColorGamutTextDirty = dirtyFlagsSnapshotLow & 0xc00000040L;
        if (wideColorGamutTextDirty != 0L) {
            if (wideColorGamutSupported) {
                wideColorGamutText = this.screenWideColorGamutView.getResources().getString(2132017347);
            }
        } else {
            wideColorGamutText = null;
        }
        // A value of 1 gives string 2132017347; otherwise the text is the fallback chosen above,
        // from a value of 0 or from another value.
        long hdrTextDirty = dirtyFlagsSnapshotLow & 0xc00200000L;
        String hdrText = hdrTextDirty != 0L
                ? hdrSupported ? this.hdrTypeView.getResources().getString(2132017347) : hdrFallbackText
                : null;
        // The same three-way rule applied to the HDR/SDR ratio value.
        long hdrSdrRatioTextDirty = dirtyFlagsSnapshotLow & 0xc02000000L;
        String hdrSdrRatioText = hdrSdrRatioTextDirty != 0L
                ? hdrSdrRatioSupported ? this.hdrSdrRatioView.getResources().getString(2132017347) : hdrSdrRatioFallbackText
                : null;
        // Each view write below uses the mask that guarded its computation, so a view changes only
        // in a pass where its own field bit, bit 34 or bit 35 was set.
        // TextViewBindingAdapter.setText also skips a value equal to the current text.
        if ((dirtyFlagsSnapshotLow & 0xc00000400L) != 0L) {
            TextViewBindingAdapter.setText(this.maxBrightnessView, maxBrightnessText);
        }
        if (cornerRadiusTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.cornerRadiusView, cornerRadiusText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00020000L) != 0L) {
            TextViewBindingAdapter.setText(this.rotationView, rotationText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00001000L) != 0L) {
            TextViewBindingAdapter.setText(this.densityTextView, densityText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc20000000L) != 0L) {
            TextViewBindingAdapter.setText(this.densityDpiView, densityDpiText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00010000L) != 0L) {
            TextViewBindingAdapter.setText(this.deviceNameView, deviceNameText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00040000L) != 0L) {
            TextViewBindingAdapter.setText(this.diagonalPixelRatioView, diagonalPixelRatioText);
        }
        // Text and visibility are set together, so in every pass that touches them a null edge
        // label and a hidden detailLayoutB go together.
        if ((dirtyFlagsSnapshotLow & 0xc00000080L) != 0L) {
            TextViewBindingAdapter.setText(this.edgeLabelXView, edgeLabelXText);
            this.detailLayoutB.setVisibility(edgeLabelXVisibility);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00002000L) != 0L) {
            TextViewBindingAdapter.setText(this.edgeLabelYView, edgeLabelYText);
            this.detailLayoutA.setVisibility(edgeLabelYVisibility);
        }
        // For themedViewA and themedViewB the resource boolean picks drawable 2131230922 when true
        // and 2131230919 when false. Each container gets drawable 2131231033 when its boolean is
        // true and no background when it is false. Each view reads the boolean through its own
        // Resources and loads its drawable through its own context.
        if ((dirtyFlagsSnapshotLow & 0x800000000L) != 0L) {
            Context themedViewAContext;
            int themedViewADrawableId;
            if (this.themedViewA.getResources().getBoolean(2131034119)) {
                themedViewAContext = this.themedViewA.getContext();
                themedViewADrawableId = 2131230922;
            } else {
                themedViewAContext = this.themedViewA.getContext();
                themedViewADrawableId = 2131230919;
            }
            ViewBindingAdapter.setBackground(this.themedViewA, AppCompatResources.getDrawable(themedViewAContext, themedViewADrawableId));
            Context themedViewBContext;
            int themedViewBDrawableId;
            if (this.themedViewB.getResources().getBoolean(2131034119)) {
                themedViewBContext = this.themedViewB.getContext();
                themedViewBDrawableId = 2131230922;
            } else {
                themedViewBContext = this.themedViewB.getContext();
                themedViewBDrawableId = 2131230919;
            }
            ViewBindingAdapter.setBackground(this.themedViewB, AppCompatResources.getDrawable(themedViewBContext, themedViewBDrawableId));
            ViewBindingAdapter.setBackground(this.containerA, this.containerA.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerA.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerB, this.containerB.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerB.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerC, this.containerC.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerC.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerD, this.containerD.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerD.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerE, this.containerE.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerE.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerF, this.containerF.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerF.getContext(), 2131231033) : null);
            ViewBindingAdapter.setBackground(this.containerG, this.containerG.getResources().getBoolean(2131034119)
                    ? AppCompatResources.getDrawable(this.containerG.getContext(), 2131231033) : emptyBackground);
            // setBackgroundTintList exists from API level 21, so on older devices the backgrounds
            // stay untinted. The tint is the SURFACE_3 elevation color resolved against the root
            // view's context, applied to all seven containers, including any whose background was
            // just set to null.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.containerA.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerB.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerC.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerD.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerE.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerF.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
                this.containerG.setBackgroundTintList(Converters.convertColorToColorStateList(SurfaceColors.SURFACE_3.getColor(getRoot().getContext())));
            }
        }
        if ((dirtyFlagsSnapshotLow & 0xc00000002L) != 0L) {
            TextViewBindingAdapter.setText(this.displayNameView, displayNameText);
        }
        // One mask drives the HDR text and both info layouts, so they stay in step: the layouts
        // show only for a value of exactly 1, while the text covers all three cases.
        if (hdrTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.hdrTypeView, hdrText);
            this.infoLayoutA.setVisibility(hdrSupportVisibility);
            this.infoLayoutB.setVisibility(hdrSupportVisibility);
        }
        if (hdrSdrRatioTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.hdrSdrRatioView, hdrSdrRatioText);
        }
        if (wideColorGamutTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.screenWideColorGamutView, wideColorGamutText);
        }
        if (colorGamutTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.colorGamutTypeView, colorGamutText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00800004L) != 0L) {
            TextViewBindingAdapter.setText(this.dimensionsView, dimensionsText);
        }
        if (maxLuminanceTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.maxLumView, maxLuminanceText);
        }
        // Visibility and text are set together: a null color space name hides statusLayout and
        // also gives the view null text.
        if ((dirtyFlagsSnapshotLow & 0xc40000000L) != 0L) {
            this.statusLayout.setVisibility(preferredColorSpaceVisibility);
            TextViewBindingAdapter.setText(this.preferredColorSpaceView, preferredColorSpaceText);
        }
        if (minLuminanceTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.minLumView, minLuminanceText);
        }
        // This mask includes bit 33, which onFieldChange sets inline for local id 33, together
        // with bit 9 for the screen width.
        if ((dirtyFlagsSnapshotLow & 0xe00000200L) != 0L) {
            TextViewBindingAdapter.setText(this.screenSizePxView, screenSizePxText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc10000000L) != 0L) {
            TextViewBindingAdapter.setText(this.refreshRateView, refreshRateText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc01000000L) != 0L) {
            TextViewBindingAdapter.setText(this.scaledDensityView, scaledDensityText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc04000000L) != 0L) {
            TextViewBindingAdapter.setText(this.aspectRatioView, aspectRatioText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00100000L) != 0L) {
            TextViewBindingAdapter.setText(this.diagonalInchesView, diagonalInchesText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00004100L) != 0L) {
            TextViewBindingAdapter.setText(this.physicalSizeView, physicalSizeText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00000001L) != 0L) {
            TextViewBindingAdapter.setText(this.smallestWidthView, smallestWidthText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc08000000L) != 0L) {
            TextViewBindingAdapter.setText(this.hdrTypesTextView, hdrTypesText);
        }
        if ((dirtyFlagsSnapshotLow & 0xc00000020L) != 0L) {
            TextViewBindingAdapter.setText(this.supportedModesView, supportedModesText);
        }
        // Uses the flag computed earlier from the same mask, so the view is written exactly in the
        // passes where the touch text was recomputed.
        if (touchSamplingTextDirty) {
            TextViewBindingAdapter.setText(this.touchSamplingView, touchSamplingText);
        }
    }

    /**
     * Returns true while either word has any bit set. Reading under the lock keeps it consistent
     * with the mark methods and with the snapshot taken in executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlagsLow != 0L || dirtyFlagsHigh != 0L) {
                return true;
            }
        }
        // Reached when both words were zero under the lock; a mark that arrives right after this
        // read is reported by the next call.
        return false;
    }

    /**
     * localFieldId N sets bit N of dirtyFlagsLow for N from 0 to 33, and only when fieldId is 0.
     * Returning true lets ViewDataBinding schedule a rebind; returning false requests nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only case 33 uses this local; every other case returns a result directly.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return markField0Dirty(fieldId);
            case 1:
                return markField1Dirty(fieldId);
            case 2:
                return markField2Dirty(fieldId);
            case 3:
                return markField3Dirty(fieldId);
            case 4:
                return markField4Dirty(fieldId);
            case 5:
                return markField5Dirty(fieldId);
            case 6:
                return markField6Dirty(fieldId);
            case 7:
                return markField7Dirty(fieldId);
            case 8:
                return markField8Dirty(fieldId);
            case 9:
                return markField9Dirty(fieldId);
            case 10:
                return markField10Dirty(fieldId);
            case 11:
                return markField11Dirty(fieldId);
            case 12:
                return markField12Dirty(fieldId);
            case 13:
                return markField13Dirty(fieldId);
            case 14:
                return markField14Dirty(fieldId);
            case 15:
                return markField15Dirty(fieldId);
            case 16:
                return markField16Dirty(fieldId);
            case 17:
                return markField17Dirty(fieldId);
            case 18:
                return markField18Dirty(fieldId);
            case 19:
                return markField19Dirty(fieldId);
            case 20:
                return markField20Dirty(fieldId);
            case 21:
                return markField21Dirty(fieldId);
            case 22:
                return markField22Dirty(fieldId);
            case 23:
                return markField23Dirty(fieldId);
            case 24:
                return markField24Dirty(fieldId);
            case 25:
                return markField25Dirty(fieldId);
            case 26:
                return markField26Dirty(fieldId);
            case 27:
                return markField27Dirty(fieldId);
            case 28:
                return markField28Dirty(fieldId);
            case 29:
                return markField29Dirty(fieldId);
            case 30:
                return markField30Dirty(fieldId);
            case 31:
                return markField31Dirty(fieldId);
            case 32:
                return markField32Dirty(fieldId);
            // Local id 33 has no mark method of its own. It sets bit 33 (0x200000000) inline, with
            // the same fieldId check and the same lock as the mark methods.
            case 33:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlagsLow |= 0x200000000L;
                        changed = true;
                    }
                }
                return changed;
            // Any id outside 0 to 33 is ignored and requests no rebind.
            default:
                return false;
        }
    }

    /**
     * Each markFieldNDirty sets bit N, the value 1L << N, when fieldId is 0, and returns true; any
     * other fieldId returns false and leaves the word unchanged. The OR keeps earlier marks, so
     * several changes before one pass merge into a single update.
     */
    public final boolean markField0Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 (0x2) is tested by mask 0xc00000002, which covers the display name text.
     */
    public final boolean markField1Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 (0x4) pairs with bit 23 in the dimensions mask 0xc00800004, so it rebuilds the width
     * and height text together.
     */
    public final boolean markField2Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3 (0x8) is part of the corner radius mask 0xc80080808, so a top-right change re-runs the
     * corner radius step.
     */
    public final boolean markField3Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 (0x10) drives the maximum luminance value, its marker bits and its text.
     */
    public final boolean markField4Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField5Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 6 (0x40) drives the wide color gamut value and its three-way text.
     */
    public final boolean markField6Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField7Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 (0x100) pairs with bit 14 in the physical size mask 0xc00004100.
     */
    public final boolean markField8Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 9 (0x200) pairs with bit 33 in the screen pixel size mask 0xe00000200.
     */
    public final boolean markField9Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField10Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 11 (0x800) is the bottom-right corner's bit in the corner radius mask.
     */
    public final boolean markField11Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField12Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField13Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField14Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 15 (0x8000) drives the minimum luminance value, its marker bits and its text.
     */
    public final boolean markField15Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField16Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField17Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField18Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 19 (0x80000) is the bottom-left corner's bit in the corner radius mask.
     */
    public final boolean markField19Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField20Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 21 (0x200000) re-runs the HDR type step, which sets both the text and the visibility of
     * the two info layouts.
     */
    public final boolean markField21Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 22 (0x400000) re-runs the touch sampling step and its write.
     */
    public final boolean markField22Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 23 (0x800000) is the width half of the dimensions pair.
     */
    public final boolean markField23Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField24Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 25 (0x2000000) re-runs the HDR/SDR ratio step.
     */
    public final boolean markField25Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField26Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField27Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField28Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField29Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markField30Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 31 is written as the long literal 0x80000000L, which is positive; the int literal
     * 0x80000000 is -2147483648 and would widen to 0xFFFFFFFF80000000, setting bits 31 to 63 at
     * once.
     */
    public final boolean markField31Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 (0x100000000) does not fit in an int and needs the long literal; the int expression 1
     * << 32 wraps to 1, which is bit 0.
     */
    public final boolean markField32Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlagsLow |= 0x100000000L;
                return true;
            }
        }
        return false;
    }
}
