// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (compile-only).
package viewsupport;

public class InsetsAnimation {
    public final Impl impl = new Impl();

    public static class Impl {
        /**
         * Drops the fraction; the library keeps it for getFraction.
         */
        public void setFraction(float fraction) {
        }
    }
}
