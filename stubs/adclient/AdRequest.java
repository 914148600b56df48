// Stand-in for com.google.android.gms.ads.AdRequest.
package adclient;

public class AdRequest {
    public final AdRequestData data;

    public AdRequest(AdRequestData data) {
        this.data = data;
    }
}
