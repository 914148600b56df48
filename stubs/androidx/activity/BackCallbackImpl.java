// Stand-in for androidx.activity's API 34 OnBackAnimationCallback: hands each back event to its handler.
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public class BackCallbackImpl implements OnBackAnimationCallback {
    final Function1 onBackStarted, onBackProgressed;
    final Function0 onBackInvoked, onBackCancelled;

    public BackCallbackImpl(Function1 onBackStarted, Function1 onBackProgressed,
            Function0 onBackInvoked, Function0 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent event) {
        // The platform BackEvent is passed as is; androidx.activity wraps it in a BackEventCompat
        // first.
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
