// Stand-in for the Mobile Ads SDK's logger: writes to android.util.Log.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
