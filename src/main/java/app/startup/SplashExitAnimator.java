/*
 * Custom exit animation for the system splash screen: the icon shrinks to 12% of its size and
 * fades out, and the splash view is removed at once when it has no icon view.
 */
package app.startup;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import anim.AnimatorEndListener;

public final class SplashExitAnimator implements SplashScreen.OnExitAnimationListener {
   @Override
   public final void onSplashScreenExit(SplashScreenView view) {
      if (view.getIconView() == null) {
         view.remove();
      } else {
         ObjectAnimator scaleX = ObjectAnimator.ofFloat(view.getIconView(), View.SCALE_X, new float[]{1.0F, 0.12F});
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(view.getIconView(), View.SCALE_Y, new float[]{1.0F, 0.12F});
         ObjectAnimator fade = ObjectAnimator.ofFloat(view.getIconView(), View.ALPHA, new float[]{1.0F, 0.0F});
         // AnticipateInterpolator first moves the scale slightly backward, so the icon swells
         // briefly before it shrinks.
         scaleX.setInterpolator(new AnticipateInterpolator());
         scaleY.setInterpolator(new AnticipateInterpolator());
         fade.setInterpolator(new AccelerateInterpolator());
         scaleX.setDuration(220L);
         scaleY.setDuration(220L);
         // The fade starts at 150 ms and lasts 70 ms, so it ends at 220 ms, together with both
         // scale animations; its end listener therefore fires once all three are done.
         fade.setStartDelay(150L);
         fade.setDuration(70L);
         fade.addListener(new AnimatorEndListener(view, 8));
         fade.start();
         scaleY.start();
         scaleX.start();
      }

   }
}
