// Stand-in for androidx.core.view.WindowInsetsControllerCompat: v is its implementation.
package B2;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.Window;

public final class k_2 {
    public final Object v;

    public k_2(Window window, View decorView) {
        v = new a_2(window);
    }
}
