/*
 * Runs one cleanup when an animation ends, picked by kind. The target is a plain Object cast at
 * that moment, so pairing a kind with the wrong target fails only when the animation finishes,
 * with ClassCastException.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.privinix.tools.display.activity.NewMainActivity;

/**
 * Animation-end actions. Kind 7 removes the consent overlay once its hiding reveal ends; any other
 * kind removes the splash screen view once its icon has faded.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 7:
                // The field is read into a local, so the null check and the removal act on the
                // same view.
                NewMainActivity activity = (NewMainActivity) target;
                View consentView = activity.consentView;
                // A second tap on Agree starts a second reveal, which ends with the overlay gone.
                if (consentView != null) {
                    // The reveal has shrunk to nothing; the overlay was added to the decor view, so
                    // it is taken out of it, and the field is cleared so later layouts skip it.
                    ((ViewGroup) consentView.getParent()).removeView(consentView);
                    activity.consentView = null;
                }
                return;
            // Every kind other than 7 lands here, so the target must be a SplashScreenView, a
            // class from API 31.
            default:
                ((SplashScreenView) target).remove();
        }
    }
}
