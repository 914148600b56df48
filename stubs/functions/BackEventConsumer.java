// Stand-in for kotlin.jvm.functions.Function1 (the back-event handlers).
package functions;

public interface BackEventConsumer {
    Object invoke(Object value);
}
