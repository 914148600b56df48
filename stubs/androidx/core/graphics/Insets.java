// Stand-in for androidx.core.graphics.Insets: a left, b top, c right, d bottom.
package androidx.core.graphics;

public final class Insets {
    public final int a, b, c, d;

    /**
     * Public here; the library's Insets has a private constructor and is made through Insets.of.
     */
    public Insets(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
