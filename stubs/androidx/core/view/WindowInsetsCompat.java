// Stand-in for androidx.core.view.WindowInsetsCompat: wraps the platform insets; a.f(typeMask) = getInsets.
package androidx.core.view;

import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    public final Impl a;

    public WindowInsetsCompat(WindowInsets insets) {
        a = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return a.insets;
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The type bits are the platform's WindowInsets.Type bits. */
        public Insets f(int typeMask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.graphics.Insets platformInsets = insets.getInsets(typeMask);
                return new Insets(platformInsets.left, platformInsets.top, platformInsets.right, platformInsets.bottom);
            }
            // Below API 30 the mask is ignored and all system window insets come back; the library
            // gives only the requested types.
            return new Insets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
