/*
 * Holds the views of the info layout as final fields, handed over once by the constructor, plus a
 * view model field that starts null. The subclass ties the view model's LiveData to these views.
 * InfoFragment reads the fields directly, so renaming one means changing both.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.display.DisplayInfoViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.privinix.tools.display.view.WaterfallLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_info binding: the value rows, the two ad cards and the containers that
 * InfoFragment reads, and the bound DisplayInfoViewModel. StatsPageBinding does the binding work.
 */
public abstract class AbstractStatsPageBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only in the constructor, so the binding never points at a
     * different view for its whole life; a new view tree needs a new binding.
     */
    public final TextView maxBrightnessView;
    public final TextView cornerRadiusView;
    public final TextView rotationView;
    public final TextView densityTextView;
    public final TextView densityDpiView;
    public final TextView deviceNameView;
    public final TextView diagonalPixelRatioView;
    public final TextView edgeLabelXView;
    public final TextView edgeLabelYView;
    /**
     * TemplateView is the native-templates view that lays out a native ad; its ad is set from
     * outside this class.
     */
    public final TemplateView mediumAd;
    /**
     * The medium ad card; hidden unless remote config asks for more ads.
     */
    public final ConstraintLayout themedViewA;
    /**
     * ShimmerFrameLayout animates over its children only while its shimmer is started, and whoever
     * holds this field starts and stops it.
     */
    public final ShimmerFrameLayout mediumShimmer;
    /**
     * Unlike the other value rows this one is a Button, so it is clickable.
     */
    public final Button displayNameView;
    public final LinearLayoutCompat contentLayout;
    public final TemplateView smallAd;
    /**
     * The small ad card.
     */
    public final ConstraintLayout themedViewB;
    public final ShimmerFrameLayout smallShimmer;
    /**
     * SwipeRefreshLayout calls its refresh listener on a pull and keeps its spinner until
     * setRefreshing(false) is called; both are set up outside this class.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final WaterfallLayout infoGrid;
    public final TextView hdrTypeView;
    public final TextView hdrSdrRatioView;
    public final TextView screenWideColorGamutView;
    public final TextView colorGamutTypeView;
    public final TextView dimensionsView;
    public final TextView maxLumView;
    public final TextView minLumView;
    public final TextView screenSizePxView;
    public final TextView preferredColorSpaceView;
    public final TextView refreshRateView;
    public final TextView scaledDensityView;
    public final TextView aspectRatioView;
    public final TextView diagonalInchesView;
    public final TextView physicalSizeView;
    public final TextView smallestWidthView;
    public final TextView hdrTypesTextView;
    public final TextView supportedModesView;
    public final TextView touchSamplingView;
    /**
     * This field is not final and is null at construction. It is filled in after the binding
     * exists, and until then the bound rows have no values to show.
     */
    public DisplayInfoViewModel viewModel;

    /**
     * The layout observes thirty-four LiveData values of the view model, one local field each.
     */
    public AbstractStatsPageBinding(View root, TextView maxBrightnessView, TextView cornerRadiusView,
                                    TextView rotationView, TextView densityTextView, TextView densityDpiView,
                                    TextView deviceNameView, TextView diagonalPixelRatioView, TextView edgeLabelXView,
                                    TextView edgeLabelYView, TemplateView mediumAd, ConstraintLayout themedViewA,
                                    ShimmerFrameLayout mediumShimmer, Button displayNameView,
                                    LinearLayoutCompat contentLayout, TemplateView smallAd, ConstraintLayout themedViewB,
                                    ShimmerFrameLayout smallShimmer, SwipeRefreshLayout refreshLayout,
                                    WaterfallLayout infoGrid, TextView hdrTypeView, TextView hdrSdrRatioView,
                                    TextView screenWideColorGamutView, TextView colorGamutTypeView,
                                    TextView dimensionsView, TextView maxLumView, TextView minLumView,
                                    TextView screenSizePxView, TextView preferredColorSpaceView,
                                    TextView refreshRateView, TextView scaledDensityView, TextView aspectRatioView,
                                    TextView diagonalInchesView, TextView physicalSizeView,
                                    TextView smallestWidthView, TextView hdrTypesTextView,
                                    TextView supportedModesView, TextView touchSamplingView) {
        // The null first argument leaves the binding without a DataBindingComponent. The count
        // passed here must equal the number of local field ids the subclass uses, since a field id
        // at or past the count falls outside the listener array.
        super(null, root, 34);
        // Most parameters share the type TextView, so swapping two in the subclass's call still
        // compiles and shows one value in another row; the order here follows the parameter list.
        this.maxBrightnessView = maxBrightnessView;
        this.cornerRadiusView = cornerRadiusView;
        this.rotationView = rotationView;
        this.densityTextView = densityTextView;
        this.densityDpiView = densityDpiView;
        this.deviceNameView = deviceNameView;
        this.diagonalPixelRatioView = diagonalPixelRatioView;
        this.edgeLabelXView = edgeLabelXView;
        this.edgeLabelYView = edgeLabelYView;
        this.mediumAd = mediumAd;
        this.themedViewA = themedViewA;
        this.mediumShimmer = mediumShimmer;
        this.displayNameView = displayNameView;
        this.contentLayout = contentLayout;
        this.smallAd = smallAd;
        this.themedViewB = themedViewB;
        this.smallShimmer = smallShimmer;
        this.refreshLayout = refreshLayout;
        this.infoGrid = infoGrid;
        this.hdrTypeView = hdrTypeView;
        this.hdrSdrRatioView = hdrSdrRatioView;
        this.screenWideColorGamutView = screenWideColorGamutView;
        this.colorGamutTypeView = colorGamutTypeView;
        this.dimensionsView = dimensionsView;
        this.maxLumView = maxLumView;
        this.minLumView = minLumView;
        this.screenSizePxView = screenSizePxView;
        this.preferredColorSpaceView = preferredColorSpaceView;
        this.refreshRateView = refreshRateView;
        this.scaledDensityView = scaledDensityView;
        this.aspectRatioView = aspectRatioView;
        this.diagonalInchesView = diagonalInchesView;
        this.physicalSizeView = physicalSizeView;
        this.smallestWidthView = smallestWidthView;
        this.hdrTypesTextView = hdrTypesTextView;
        this.supportedModesView = supportedModesView;
        this.touchSamplingView = touchSamplingView;
    }
}
