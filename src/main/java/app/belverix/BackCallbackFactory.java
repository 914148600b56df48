package app.belverix;

import android.window.OnBackInvokedCallback;

import functions.BackEventConsumer;
import functions.ListenerCallback;
import jvm.Intrinsics;

/**
 * Builds the platform back callback from four handlers.
 */
public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * All four handlers are required. A null handler fails its named check before any callback is
     * built.
     */
    public final OnBackInvokedCallback createCallback(BackEventConsumer backEventConsumer, BackEventConsumer backEventConsumer2, ListenerCallback listenerCallback, ListenerCallback listenerCallback2) {
        Intrinsics.checkParameterNotNull("onBackStarted", backEventConsumer);
        Intrinsics.checkParameterNotNull("onBackProgressed", backEventConsumer2);
        Intrinsics.checkParameterNotNull("onBackInvoked", listenerCallback);
        Intrinsics.checkParameterNotNull("onBackCancelled", listenerCallback2);
        return new BackCallbackImpl(backEventConsumer, backEventConsumer2, listenerCallback, listenerCallback2);
    }
}
