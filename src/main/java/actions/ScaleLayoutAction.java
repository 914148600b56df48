/*
 * Sizes the views over the preview from the view model's pixel values and the preview's scale as
 * they are when run, not when posted. Any kind other than 0 takes the whole-outline branch.
 */
package actions;

import com.privinix.tools.display.activity.ui.overview.OverViewFragment;

import app.display.DisplayInfoViewModel;

/**
 * Posted by OverViewFragment once the preview has been drawn, to fit the layout over the preview
 * to the drawn screen outline (ScreenView.getInnerRatio: preview pixels per screen pixel). Kind 0
 * gives noCutoutView (shown while there is a cutout) the height of the band the cutout takes at the
 * top of the screen; kind 1 gives centerLayout the size of the whole outline. Both views sit in a
 * LinearLayout.
 */
public final class ScaleLayoutAction implements Runnable {
    public final Object target;
    public final int kind;

    public ScaleLayoutAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OverViewFragment fragment = (OverViewFragment) target;
        DisplayInfoViewModel model = fragment.overViewModel;
        float scale = fragment.binding.screenView.getInnerRatio();
        if (kind == 0) {
            OverViewFragment.setScaledLayoutSize(fragment.binding.noCutoutView, model.cutoutBottomEdge, scale, true);
        } else {
            // The last argument picks the side: false sets a width and true a height, as kind 0
            // uses true for noCutoutView's height. Both calls use the one scale read above.
            OverViewFragment.setScaledLayoutSize(fragment.binding.centerLayout, model.screenWidthPx, scale, false);
            OverViewFragment.setScaledLayoutSize(fragment.binding.centerLayout, model.screenHeightPx, scale, true);
        }
    }
}
