// Stand-in for androidx.core.view.WindowCompat.setDecorFitsSystemWindows: lets the content draw behind the system bars.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowCompat {

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        // Adds LAYOUT_FULLSCREEN; AndroidX's pre-R path sets only LAYOUT_STABLE and
        // LAYOUT_HIDE_NAVIGATION.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
