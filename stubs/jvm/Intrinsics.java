// Stand-in for kotlin.jvm.internal.Intrinsics (this build passes the name first).
package jvm;

public final class Intrinsics {
    public static void checkParameterNotNull(String name, Object value) {
        // The message omits the method name that Kotlin adds.
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
