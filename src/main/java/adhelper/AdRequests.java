/*
 * Creates a fresh builder on each call and marks it for non-personalised ads unless the stored
 * consent is true; the caller still has to build it.
 */
package adhelper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the app's ad requests. Without consent to personalised ads (PERSONAL_ADS_KEY, set on
 * the consent page and in the ads setting) the request asks for non-personalised ads.
 */
public final class AdRequests {
    public static AdRequest.Builder create(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The file name is the package name plus "_preferences", which is the default shared
        // preferences file. A missing key reads as false, which means no consent.
        boolean personalAds = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getBoolean("PERSONAL_ADS_KEY", false);
        // "npa" = "1" is the ad network's extra for non-personalised ads.
        if (!personalAds) builder.data.extras.putString("npa", "1");
        return builder;
    }
}
