// Stand-in for the Mobile Ads SDK's utility class with its user-present tracking (compile-only: ScreenEventReceiver kind 2 and ActionClickListener's default kind, which nothing creates).
package ads;

import android.content.Context;
import android.net.Uri;

public class UserPresenceTracker {
    public boolean userPresent;

    public static void openUri(Context context, Uri uri) {
    }
}
