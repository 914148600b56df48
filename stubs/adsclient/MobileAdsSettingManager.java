// Stand-in for the Mobile Ads SDK's MobileAds singleton: initialisation completes at once and tells the queued listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();
    public final Object listenerLock = new Object();
    public final Object managerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final RemoteSettingManager remoteManager = new RemoteSettingManager();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void checkStatus() {
    }

    public void connect(Context context) throws RemoteException {
    }

    public void startInitialization(Context context) {
        ArrayList<OnInitializationCompleteListener> toNotify;
        synchronized (listenerLock) {
            isInitialized = true;
            isInitializing = false;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners get no adapter status here; the SDK's onInitializationComplete receives an
        // InitializationStatus.
        for (OnInitializationCompleteListener listener : toNotify) listener.onInitializationComplete();
    }
}
