// Stand-in for WorkManager's network-state tracker (compile-only: a ScreenEventReceiver branch that nothing registers).
package constraints;

public class NetworkMonitor {
    public static final String TAG = "NetworkStateTracker";

    public Object readState() {
        return null;
    }

    public void setState(Object state) {
    }
}
