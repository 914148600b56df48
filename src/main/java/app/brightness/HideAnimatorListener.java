/*
 * End listener for the overlay's fade and panel animations, chosen by mode. Mode 0 hides the fade
 * view and, on API 29+, excludes the panel's area, widened by 20 px horizontally and 10 px
 * vertically, from system gestures. Any other mode clears and hides the panel and sets panelShown
 * to false, which returns the drag listener to window moving and tap handling.
 */
package app.brightness;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BrightnessOverlay owner;

    public HideAnimatorListener(BrightnessOverlay brightnessOverlay, int mode) {
        this.mode = mode;
        this.owner = brightnessOverlay;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                BrightnessOverlay brightnessOverlay = this.owner;
                brightnessOverlay.fadeView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 29 && brightnessOverlay.panelView != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new Rect(-20, -10, brightnessOverlay.panelView.getRight() + 20, brightnessOverlay.panelView.getBottom() + 10));
                    brightnessOverlay.panelView.setSystemGestureExclusionRects(arrayList);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                BrightnessOverlay brightnessOverlay2 = this.owner;
                brightnessOverlay2.panelView.clearAnimation();
                brightnessOverlay2.panelView.setVisibility(View.GONE);
                brightnessOverlay2.panelShown = false;
                break;
        }
    }
}
