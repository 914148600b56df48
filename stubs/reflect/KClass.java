// Stand-in for kotlin.reflect.KClass (ClassReference): wraps a Java class; b() is the shrunk getQualifiedName().
package reflect;

public final class KClass {
    public final Class<?> jClass;

    KClass(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** Null for local and anonymous classes. */
    public String getQualifiedName() {
        return jClass.getCanonicalName();
    }

    public String b() {
        return getQualifiedName();
    }
}
