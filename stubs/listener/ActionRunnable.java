// Stand-in for com.google.android.gms.ads.AdListener: onAdClosed is the load-failure callback, onAdImpression the no-argument one.
package listener;

public abstract class ActionRunnable {
    public void onAdClosed(ActionCallback error) {
    }

    public void onAdImpression() {
    }
}
