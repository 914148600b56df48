// Stand-in for androidx.activity's API 34 OnBackAnimationCallback: hands each back event to its handler.
package app.belverix;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import functions.BackEventConsumer;
import functions.ListenerCallback;

public class BackCallbackImpl implements OnBackAnimationCallback {
    final BackEventConsumer onBackStarted, onBackProgressed;
    final ListenerCallback onBackInvoked, onBackCancelled;

    public BackCallbackImpl(BackEventConsumer onBackStarted, BackEventConsumer onBackProgressed,
            ListenerCallback onBackInvoked, ListenerCallback onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent event) {
        onBackStarted.invoke(event);
    }

    @Override
    public void onBackProgressed(BackEvent event) {
        onBackProgressed.invoke(event);
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.invoke();
    }
}
