/*
 * Ties a back-press callback's registration with an OnBackPressedDispatcher to a Lifecycle. The
 * constructor subscribes to the lifecycle. On each ON_START the callback is appended to the
 * dispatcher's deque with a new OnBackPressedCancellable. ON_STOP cancels that registration, and
 * ON_DESTROY calls cancel() to tear everything down. The cancellable field holds the latest
 * registration between these events.
 */
package app.belverix;

import app.display.handlers.ObservableState;

import jvm.Intrinsics;

import kotlin.collections.ArrayDeque;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOnBackPressedCancellable implements Cancellable, LifecycleEventObserver {
    public OnBackPressedCancellable cancellable;
    public final ObservableState callback;
    public final Lifecycle lifecycle;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public LifecycleOnBackPressedCancellable(OnBackPressedDispatcher onBackPressedDispatcher, Lifecycle lifecycle, ObservableState onBackPressedCallback) {
        Intrinsics.checkParameterNotNull("onBackPressedCallback", onBackPressedCallback);
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.lifecycle = lifecycle;
        this.callback = onBackPressedCallback;
        // The callback is not added to the dispatcher here; that waits for the ON_START event.
        lifecycle.addObserver(this);
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            OnBackPressedDispatcher onBackPressedDispatcher = this.onBackPressedDispatcher;
            onBackPressedDispatcher.getClass();
            ObservableState onBackPressedCallback = this.callback;
            Intrinsics.checkParameterNotNull("onBackPressedCallback", onBackPressedCallback);
            ArrayDeque arrayDeque = onBackPressedDispatcher.callbacks;
            // addLast puts this callback at the tail of the deque, after any callback that was
            // added earlier.
            arrayDeque.addLast(onBackPressedCallback);
            OnBackPressedCancellable onBackPressedCancellable = new OnBackPressedCancellable(onBackPressedDispatcher, onBackPressedCallback);
            onBackPressedCallback.cancellables.add(onBackPressedCancellable);
            onBackPressedDispatcher.updateEnabledCallbacks();
            // This function reference calls updateEnabledCallbacks on the dispatcher.
            // OnBackPressedCancellable.cancel invokes it once after removing the callback, then
            // clears it.
            onBackPressedCallback.enabledChangedCallback = new UpdateEnabledCallbacksAction(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 1);
            this.cancellable = onBackPressedCancellable;
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // This is null when no ON_START has happened yet, and then there is nothing to remove.
            OnBackPressedCancellable onBackPressedCancellable2 = this.cancellable;
            if (onBackPressedCancellable2 != null) {
                onBackPressedCancellable2.cancel();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override // androidx.activity.Cancellable
    public final void cancel() {
        // Removing the observer first means no later ON_START can register the callback again
        // after teardown.
        this.lifecycle.removeObserver(this);
        this.callback.cancellables.remove(this);
        OnBackPressedCancellable onBackPressedCancellable = this.cancellable;
        if (onBackPressedCancellable != null) {
            onBackPressedCancellable.cancel();
        }
        this.cancellable = null;
    }
}
