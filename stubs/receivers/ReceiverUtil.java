// Stand-in for androidx.core.content.ContextCompat.registerReceiver: passes the export flags on API 33+, where registerReceiver takes them.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverUtil {

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, flags);
        }
        // Flags dropped; ContextCompat guards not-exported receivers with a permission.
        return context.registerReceiver(receiver, filter);
    }
}
