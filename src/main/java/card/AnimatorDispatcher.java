/*
 * Update listener shared by three animations, chosen by mode. Mode 0 fades a card's checked icon,
 * mode 1 slides the brightness overlay window horizontally, and any other mode sets a fading icon
 * view's alpha from the animated value.
 */
package card;

import app.brightness.BrightnessOverlay;
import app.brightness.DragTouchListener;

import icons.FadingIconDelegate;
import icons.IconDelegate;

import android.animation.ValueAnimator;

public final class AnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimatorDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                MaterialCardDelegate materialCardDelegate = (MaterialCardDelegate) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The 0 to 1 fraction maps to drawable alpha 0 to 255; for example, 0.5 gives 127.
                // The fraction is stored so that a reversed check fade can start where this one
                // stopped.
                materialCardDelegate.contentDrawable.setAlpha((int) (255.0f * floatValue));
                materialCardDelegate.animationProgress = floatValue;
                return;
            case 1:
                DragTouchListener dragTouchListener = (DragTouchListener) this.target;
                BrightnessOverlay brightnessOverlay = dragTouchListener.owner;
                brightnessOverlay.layoutParams.x = (Integer) valueAnimator.getAnimatedValue();
                // Each frame writes x and pushes the params to the window manager, because the
                // overlay is positioned as its own window.
                brightnessOverlay.windowManager.updateViewLayout(brightnessOverlay.overlayView, brightnessOverlay.layoutParams);
                return;
            default:
                IconDelegate iconDelegate = (FadingIconDelegate) this.target;
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                iconDelegate.view.setAlpha(alpha);
                return;
        }
    }
}
