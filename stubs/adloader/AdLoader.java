// Stand-in for com.google.android.gms.ads.AdLoader: there is no ad server, so every load ends in the failure callback (no fill), posted to the main looper.
package adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoader {
    public final Context context;
    public final AdListener adListener;
    public final Service service = new Service();

    public AdLoader(Context context, AdListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }

    /** The loader's remote side. */
    public final class Service {
        public void loadAd(Object request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError());
            });
        }
    }
}
