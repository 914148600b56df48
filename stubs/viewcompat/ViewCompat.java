// Stand-in for androidx.core.view.ViewCompat (also known in the code as ViewHelper, ViewTagStore, WindowInsetsHelper, ViewStateHelper, ViewUtils, ViewTags, ViewRegistry, T.H_2).
package viewcompat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** One per-view map; callers only read it. */
    public static final WeakHashMap views = new WeakHashMap();

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setFlag(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    public static void t(View view, boolean enabled) {
        setFlag(view, enabled);
    }
}
