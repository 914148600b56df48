// Stand-in for Play services' Objects.equal (compile-only: app/auth, which nothing uses).
package common;

import java.util.Objects;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
