// Stand-in for androidx.core.view.WindowInsetsControllerCompat: v is its implementation.
package androidx.core.view;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.Window;

public final class WindowInsetsControllerCompat {
    public final Object v;

    /**
     * decorView goes unused here; the library passes the view on to its implementation.
     */
    public WindowInsetsControllerCompat(Window window, View decorView) {
        v = new a_2(window);
    }
}
