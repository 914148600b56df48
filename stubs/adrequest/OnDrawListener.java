// Stand-in for com.google.android.gms.ads.AdRequest.Builder: holds the request data (read as data, requestData or params).
package adrequest;

import adclient.AdRequestData;

public class OnDrawListener {
    public final AdRequestData data = new AdRequestData();
    public final AdRequestData requestData = data;
    public final AdRequestData params = data;
}
