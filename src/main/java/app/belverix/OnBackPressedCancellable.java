/*
 * Undoes one registration of a back-press callback with an OnBackPressedDispatcher. cancel removes
 * the callback from the dispatcher's deque and clears it as the current callback if it was that
 * one. It then drops this handle from the callback's cancellables, runs the callback's
 * enabledChangedCallback and clears it.
 */
package app.belverix;

import app.display.handlers.ObservableState;

import jvm.Intrinsics;

import kotlin.collections.ArrayDeque;
import jvm.FunctionReferenceBase;
import kotlin.jvm.functions.Function0;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.Cancellable;

public final class OnBackPressedCancellable implements Cancellable {
    public final ObservableState callback;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public OnBackPressedCancellable(OnBackPressedDispatcher onBackPressedDispatcher, ObservableState onBackPressedCallback) {
        Intrinsics.checkParameterNotNull("onBackPressedCallback", onBackPressedCallback);
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.callback = onBackPressedCallback;
    }

    @Override // androidx.activity.Cancellable
    public final void cancel() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.onBackPressedDispatcher;
        ArrayDeque arrayDeque = onBackPressedDispatcher.callbacks;
        ObservableState onBackPressedCallback = this.callback;
        arrayDeque.remove(onBackPressedCallback);
        // Without this reset the dispatcher would still point at a callback that is no longer in
        // its deque.
        if (Intrinsics.areEqual(onBackPressedDispatcher.currentCallback, onBackPressedCallback)) {
            onBackPressedDispatcher.currentCallback = null;
        }
        onBackPressedCallback.cancellables.remove(this);
        FunctionReferenceBase enabledChangedCallback = onBackPressedCallback.enabledChangedCallback;
        // This is null if nothing set it or an earlier cancel cleared it. The action set on
        // ON_START calls updateEnabledCallbacks on the dispatcher.
        if (enabledChangedCallback != null) {
            ((Function0) enabledChangedCallback).invoke();
        }
        onBackPressedCallback.enabledChangedCallback = null;
    }
}
