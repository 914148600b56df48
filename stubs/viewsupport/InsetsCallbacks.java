// Stand-in for WindowInsetsAnimationCompat's API 21 dispatcher (compile-only).
package viewsupport;

import android.view.View;

public final class InsetsCallbacks {
    /**
     * Does nothing; the library calls onEnd on callbacks down the view tree.
     */
    public static void dispatchEnd(View view) {
    }
}
