/*
 * Reacts to lifecycle events of a ComponentActivity, and kind chooses one of two behaviours. With
 * kind 0, ON_STOP cancels pending input events on the decor view. With any other kind, ON_DESTROY
 * clears the context helper's context, clears the ViewModelStore unless the activity is changing
 * configuration, and detaches the fully-drawn executor from the decor view. Both branches ignore
 * all other events.
 */
package app.belverix;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activities.ComponentActivity;
import androidx.activity.ReportFullyDrawnExecutor;

public final class LifecycleHostObserver implements LifecycleEventObserver {
    public final ComponentActivity host;
    public final int kind;

    public LifecycleHostObserver(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.host = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                Activity activity = this.host;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView returns null when no decor view has been created yet, so a
                    // missing window or view simply skips the cancel.
                    View viewPeekDecorView = window != null ? window.peekDecorView() : null;
                    if (viewPeekDecorView != null) {
                        viewPeekDecorView.cancelPendingInputEvents();
                        break;
                    }
                }
                break;
            default:
                ComponentActivity componentActivity = this.host;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    componentActivity.contextAwareHelper.context = null;
                    // During a configuration change the ViewModels are kept for the recreated
                    // activity; otherwise the store is cleared.
                    if (!componentActivity.isChangingConfigurations()) {
                        componentActivity.getViewModelStore().clear();
                    }
                    ReportFullyDrawnExecutor onDrawListener = componentActivity.drawListener;
                    Activity activity2 = onDrawListener.activity;
                    activity2.getWindow().getDecorView().removeCallbacks(onDrawListener);
                    activity2.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(onDrawListener);
                    break;
                }
                break;
        }
    }
}
