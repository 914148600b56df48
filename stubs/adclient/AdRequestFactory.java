// Stand-in for the Mobile Ads SDK's AdRequest-to-request-parcel converter: the request is its own parcel here.
package adclient;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public static Object create(Context context, AdRequest request) {
        return request;
    }
}
