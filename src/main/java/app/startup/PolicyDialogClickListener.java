/*
 * Handles the two buttons of the privacy policy dialog, chosen by mode. Mode 0 accepts the policy:
 * it plays a transition from the consent view to the main container and turns on analytics and
 * data collection. It then saves the agreement and the personal ads choice to the package-named
 * preferences file, starts ads setup on a new thread, logs the result and continues startup. Any
 * other mode logs a refusal with the checkbox state and finishes the activity.
 */
package app.startup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

import anim.AnimatorEndListener;

import analytics.AnalyticsCollection;

import collection.DataCollection;

import com.privinix.tools.display.activity.NewMainActivity;

import widget.StyledCheckBox;

public final class PolicyDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final NewMainActivity activity;
   public final StyledCheckBox personalAdsBox;

   public PolicyDialogClickListener(NewMainActivity activity, StyledCheckBox personalAdsBox, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.personalAdsBox = personalAdsBox;
   }

   @Override
   public final void onClick(View view) {
      CompoundButton checkBox = this.personalAdsBox;
      switch (this.mode) {
         case 0:
            // With no consent view, the animation is skipped, but consent is still saved and
            // startup continues.
            if (activity.consentView != null) {
               int centerX = activity.consentView.getWidth() / 2;
               int centerY = activity.consentView.getHeight() / 2;
               // The reveal shrinks from this radius down to 0 at the centre. For a 1080x1920
               // view, the centre is (540, 960) and the radius is 1920, more than the
               // half-diagonal of about 1101, so the circle starts covering the whole view.
               float radius = (float)Math.max(activity.consentView.getWidth(), activity.consentView.getHeight());
               Animator reveal = ViewAnimationUtils.createCircularReveal(activity.consentView, centerX, centerY, radius, 0.0F);
               reveal.setDuration(700L);
               reveal.setInterpolator(new AccelerateDecelerateInterpolator());
               reveal.addListener(new AnimatorEndListener(activity, 7));
               activity.mainContainer = activity.findViewById(2131362215);
               // The container starts invisible at 1.7x scale, then fades in over 800 ms while
               // scaling to 1.0 over 900 ms, so it seems to zoom in as the consent view closes.
               activity.mainContainer.setAlpha(0.0F);
               ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.mainContainer, View.ALPHA, new float[]{0.0F, 1.0F});
               fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
               fadeIn.setDuration(800L);
               ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.mainContainer, View.SCALE_X, new float[]{1.7F, 1.0F});
               scaleX.setInterpolator(new DecelerateInterpolator());
               scaleX.setDuration(900L);
               ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.mainContainer, View.SCALE_Y, new float[]{1.7F, 1.0F});
               scaleY.setInterpolator(new DecelerateInterpolator());
               scaleY.setDuration(900L);
               scaleX.start();
               scaleY.start();
               fadeIn.start();
               reveal.start();
            }

            AnalyticsCollection.getInstance().setEnabled(true);
            DataCollection.getInstance().setEnabled(true);
            SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            // The checkbox is read at click time; apply() writes the preferences asynchronously.
            preferences.edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).putBoolean("FIREBASE_OPTIMIZATION_KEY", true).putBoolean("PERSONAL_ADS_KEY", checkBox.isChecked()).apply();
            (new Thread(new AdsInitTask(activity, 1))).start();
            Bundle agreedParams = new Bundle();
            agreedParams.putString("result", "agreed");
            // Both outcomes log the same event name; only the result parameter tells agreement
            // from refusal.
            agreedParams.putString("personal_ads", checkBox.isChecked() ? "agreed" : "refused");
            activity.firebaseAnalytics.logEvent("policy_dialog_next", agreedParams);
            activity.initAnalyticsAndAds();
            break;
         default:
            Bundle refusedParams = new Bundle();
            refusedParams.putString("result", "refused");
            String personalAds;
            if (checkBox.isChecked()) {
               personalAds = "agreed";
            } else {
               personalAds = "refused";
            }

            refusedParams.putString("personal_ads", personalAds);
            activity.firebaseAnalytics.logEvent("policy_dialog_next", refusedParams);
            // A refusal closes the activity, so the app cannot be used without agreeing.
            activity.finish();
      }

   }
}
