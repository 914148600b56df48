// Stand-in for kotlin.jvm.internal.Reflection: a() is the shrunk getOrCreateKotlinClass().
package reflect;

public final class Reflection {
    public static KClass getOrCreateKotlinClass(Class<?> jClass) {
        return new KClass(jClass);
    }

    public static KClass a(Class<?> jClass) {
        return getOrCreateKotlinClass(jClass);
    }
}
