// Stand-in for androidx.lifecycle.Observer: implementers override one of the two names (a is the shrunk one).
package androidx.lifecycle;

public interface Observer<T> {
    default void onChanged(T value) {
        a(value);
    }

    default void a(T value) {
        onChanged(value);
    }
}
