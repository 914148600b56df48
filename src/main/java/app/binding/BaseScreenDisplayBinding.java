/*
 * Keeps the overview layout's views as final fields set once in the constructor, plus a view model
 * field that starts null. Other classes reach into it directly: DisplayClickListener writes
 * displayNameText, and ScaleLayoutAction sizes noCutoutView and centerLayout by screenView's
 * scale.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.DisplayInfoViewModel;

import com.privinix.tools.display.view.ScreenView;
import com.privinix.tools.display.view.VerticalTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_overview binding: the views that OverViewFragment reads and the bound
 * DisplayInfoViewModel. ScreenDisplayBinding does the binding work.
 */
public abstract class BaseScreenDisplayBinding extends ViewDataBinding {

    public final AppCompatTextView displayNameText;
    public final ConstraintLayout contentView;
    public final LinearLayoutCompat centerLayout;
    public final AppCompatTextView refreshRateText;
    public final View secondaryCutoutView;
    /**
     * Shown while the display has a cutout (the binding's noCutout value is cutoutPresent).
     */
    public final View noCutoutView;
    public final AppCompatTextView aspectRatioText;
    public final VerticalTextView verticalLabel;
    /**
     * ScaleLayoutAction reads getInnerRatio from this view only after the preview is drawn, since
     * it is posted then.
     */
    public final ScreenView screenView;
    public final AppCompatTextView widthLabel;
    /**
     * Null until set after construction; the subclass reads it when it works out the bound values.
     */
    public DisplayInfoViewModel mViewModel;

    /**
     * The layout observes twenty LiveData values of the view model, one local field each.
     */
    public BaseScreenDisplayBinding(View root, AppCompatTextView displayNameText, ConstraintLayout contentView,
                                    LinearLayoutCompat centerLayout, AppCompatTextView refreshRateText,
                                    View secondaryCutoutView, View noCutoutView, AppCompatTextView aspectRatioText,
                                    VerticalTextView verticalLabel, ScreenView screenView, AppCompatTextView widthLabel) {
        // The count of twenty must match the local field ids the subclass registers, the same rule
        // as the info binding's thirty-four.
        super(null, root, 20);
        // Several parameters share a type (AppCompatTextView four times, View twice), so a swapped
        // argument still compiles.
        this.displayNameText = displayNameText;
        this.contentView = contentView;
        this.centerLayout = centerLayout;
        this.refreshRateText = refreshRateText;
        this.secondaryCutoutView = secondaryCutoutView;
        this.noCutoutView = noCutoutView;
        this.aspectRatioText = aspectRatioText;
        this.verticalLabel = verticalLabel;
        this.screenView = screenView;
        this.widthLabel = widthLabel;
    }
}
