// Stand-in for CardView's RoundRectDrawableWithShadow padding calculation (compile-only; cards here draw no shadow padding).
package roundrect;

public final class ShadowPadding {
    public static float horizontal(float padding, float radius, boolean preventOverlap) {
        return padding;
    }

    public static float vertical(float padding, float radius, boolean preventOverlap) {
        return padding;
    }
}
