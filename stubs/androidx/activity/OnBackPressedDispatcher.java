// Stand-in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback takes a back press, else the fallback runs.
package androidx.activity;

import java.util.ListIterator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.belverix.LifecycleOnBackPressedCancellable;
import app.display.handlers.ObservableState;

import kotlin.collections.ArrayDeque;

public final class OnBackPressedDispatcher {
    public final ArrayDeque<Object> callbacks = new ArrayDeque<>();
    public ObservableState currentCallback;
    final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** The callback takes part only while the owner is started, and is dropped when it is destroyed. */
    public void addCallback(LifecycleOwner owner, ObservableState callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        callback.cancellables.add(new LifecycleOnBackPressedCancellable(this, lifecycle, callback));
    }

    /** onBackPressed reads each callback's enabled state when it runs; no platform callback waits on it. */
    public void updateEnabledCallbacks() {
    }

    public void onBackPressed() {
        for (ListIterator<Object> it = callbacks.listIterator(callbacks.size()); it.hasPrevious(); ) {
            ObservableState callback = (ObservableState) it.previous();
            if (callback.active) {
                currentCallback = callback;
                callback.handleOnBackPressed();
                currentCallback = null;
                return;
            }
        }
        // A null fallback throws here; the androidx dispatcher accepts null and then does nothing.
        fallback.run();
    }
}
