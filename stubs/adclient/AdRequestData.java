// Stand-in for the request data of com.google.android.gms.ads.AdRequest.Builder: its network extras.
package adclient;

import android.os.Bundle;

public class AdRequestData {
    public final Bundle extras = new Bundle();
}
