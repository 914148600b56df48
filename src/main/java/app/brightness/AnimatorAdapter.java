/*
 * Animator listener shared by several unrelated owners. It picks its behaviour from a mode fixed
 * by the constructor and casts target and source to the types that mode expects. Mode 0 resets the
 * overlay's gesture-exclusion area when an animation ends. Mode 1 keeps a transition's list of
 * running animators in step with start and end. Mode 2 forwards start, end and cancel to an
 * AnimationCallback. Any other mode finishes an insets animation and dispatches its end to a view.
 */
package app.brightness;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import collection.CompactMap;

import java.util.ArrayList;

import transition.TransitionBase;

import viewsupport.AnimationCallback;
import viewsupport.InsetsAnimation;
import viewsupport.InsetsCallbacks;

public final class AnimatorAdapter extends AnimatorListenerAdapter {
    public final Object target;
    public final Object source;
    public final int mode;

    /**
     * Mode 0 owns one rectangle list, so each end callback empties and refills the same list.
     */
    public AnimatorAdapter(BrightnessOverlay brightnessOverlay) {
        this.mode = 0;
        this.source = brightnessOverlay;
        this.target = new ArrayList();
    }

    public AnimatorAdapter(TransitionBase transition, CompactMap animators) {
        this.mode = 1;
        this.source = transition;
        this.target = animators;
    }

    /**
     * With mode 2, obj must be an AnimationCallback. With any mode other than 0, 1 and 2, obj must
     * be an InsetsAnimation, and view receives the end dispatch.
     */
    public AnimatorAdapter(Object obj, View view, int mode) {
        this.mode = mode;
        this.target = obj;
        this.source = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 2:
                ((AnimationCallback) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                // Gesture-exclusion rects exist only from API 29. The rect reaches 20 px past the
                // overlay's right and bottom edges horizontally and 10 px vertically; for example,
                // getRight 144 and getBottom 144 exclude -20..164 by -10..154.
                if (Build.VERSION.SDK_INT >= 29) {
                    BrightnessOverlay brightnessOverlay = (BrightnessOverlay) this.source;
                    if (brightnessOverlay.overlayView != null) {
                        ArrayList arrayList = (ArrayList) this.target;
                        arrayList.clear();
                        arrayList.add(new Rect(-20, -10, brightnessOverlay.overlayView.getRight() + 20, brightnessOverlay.overlayView.getBottom() + 10));
                        brightnessOverlay.overlayView.setSystemGestureExclusionRects(arrayList);
                    }
                    break;
                }
                break;
            case 1:
                ((CompactMap) this.target).remove(animator);
                ((TransitionBase) this.source).currentAnimators.remove(animator);
                break;
            case 2:
                ((AnimationCallback) this.target).onEnd();
                break;
            default:
                ((InsetsAnimation) this.target).impl.setFraction(1.0f);
                InsetsCallbacks.dispatchEnd((View) this.source);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                ((TransitionBase) this.source).currentAnimators.add(animator);
                break;
            case 2:
                ((AnimationCallback) this.target).onStart();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
