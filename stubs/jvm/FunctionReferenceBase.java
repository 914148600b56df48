// Stand-in for kotlin.jvm.internal.FunctionReference: a bound method reference; subclasses call through receiver.
package jvm;

public abstract class FunctionReferenceBase {
    public final Object receiver;

    /**
     * Keeps only receiver, unlike Kotlin's.
     */
    public FunctionReferenceBase(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }
}
