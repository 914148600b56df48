/*
 * Clickable text span that opens the privacy policy. It opens the web address from a string
 * resource when some activity can handle it, and otherwise opens the built-in
 * PrivacyPolicyActivity. The link is drawn in a theme color with no underline.
 */
package app.startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.activity.PrivacyPolicyActivity;

import com.google.android.material.color.MaterialColors;

import java.util.Locale;

public final class PrivacyPolicyLinkSpan extends ClickableSpan {
   public final NewMainActivity activity;

   public PrivacyPolicyLinkSpan(NewMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Locale locale = Locale.getDefault();
      Uri uri = Uri.parse(activity.getString(2132017485));
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // Mainland China users always get the built-in policy screen instead of the web page.
      if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
         activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
      } else if (intent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(intent);
         // Only the web route logs a screen_view event.
         Bundle params = new Bundle();
         params.putString("screen_name", "PolicyWeb");
         params.putString("screen_class", "PolicyWeb");
         activity.firebaseAnalytics.logEvent("screen_view", params);
      } else {
         activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
      }

   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // The color comes from a theme attribute, with 0 returned as the fallback if the attribute
      // does not resolve.
      paint.setColor(MaterialColors.getColor(activity, 2130968867, 0));
      paint.setUnderlineText(false);
   }
}
