// Stand-in for androidx.core.util.Consumer.
package callback;

public interface ValueConsumer {
    void accept(Object value);
}
