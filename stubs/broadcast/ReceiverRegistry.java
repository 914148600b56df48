// Stand-in for androidx LocalBroadcastManager's receiver registry (compile-only: a ScreenEventReceiver branch that nothing registers).
package broadcast;

import java.util.WeakHashMap;

public class ReceiverRegistry {
    public WeakHashMap receivers;
}
