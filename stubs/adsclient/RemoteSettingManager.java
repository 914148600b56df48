// Stand-in for the Mobile Ads SDK's remote settings manager: there is no remote side.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Da;

public final class RemoteSettingManager {
    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
    }

    public void setAdapterCreator(Da creator) throws RemoteException {
    }
}
