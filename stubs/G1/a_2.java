// Stand-in for datatransport's priority mapping (compile-only: InsetsPaddingListener.apply, which nothing calls).
package G1;

public final class a_2 {
    public static int b(int value) {
        return value;
    }
}
