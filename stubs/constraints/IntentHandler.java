// Stand-in for a WorkManager broadcast-receiver constraint tracker (compile-only: a ScreenEventReceiver branch that nothing registers).
package constraints;

import android.content.Intent;

public class IntentHandler {
    public void onBroadcastReceive(Intent intent) {
    }
}
