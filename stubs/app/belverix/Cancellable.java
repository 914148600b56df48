// Stand-in for androidx.activity.Cancellable.
package app.belverix;

public interface Cancellable {
    void cancel();
}
