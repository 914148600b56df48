// Stand-in for AppCompat's API 33 back-invoked callback (compile-only: nothing registers it).
package belverix;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
