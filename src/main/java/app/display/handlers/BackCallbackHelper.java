/*
 * Adapts the platform back-navigation API to the app's back callback type: an unchecked cast to
 * OnBackInvokedCallback, a read of the client's Messenger extra from an intent, and registration
 * of a BackCallback with a dispatcher.
 */
package app.display.handlers;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import belverix.BackCallback;

public abstract class BackCallbackHelper {
    public static OnBackInvokedCallback toCallback(Object c) {
        return (OnBackInvokedCallback) c;
    }

    /** Reads the client callback messenger passed with the intent. */
    public static Object getClientCallbackMessenger(Intent intent) {
        // The class-typed getParcelableExtra overload exists only from Android 13, and it returns
        // null when the extra is missing or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * PRIORITY_OVERLAY puts this callback ahead of any registered at PRIORITY_DEFAULT, so it
     * receives back events first while it stays registered.
     */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, BackCallback target) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                target);
    }
}
