/*
 * Finds the nav host container by id in the activity's current layout; the result is null when the
 * layout has no such view.
 */
package helpers;

import android.app.Activity;
import android.view.View;

import com.privinix.tools.display.R;

/**
 * App-wide lookups used by the pages: the nav host view that navigation starts from.
 */
public final class AppInfoHelper {

    private AppInfoHelper() {
    }

    /** The nav host's container; its NavController is tagged on it. */
    public static View getRootView(Activity activity) {
        return activity.findViewById(R.id.nav_host_fragment_activity_main);
    }
}
