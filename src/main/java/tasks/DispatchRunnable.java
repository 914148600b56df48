/*
 * Runs on its own thread: it sleeps the long-press timeout and, unless interrupted first, posts
 * the handle's long click to the owner's handler.
 */
package tasks;

import android.view.View;

import app.brightness.BrightnessOverlay;
import app.brightness.DragTouchListener;

/**
 * Helper-thread body started by DragTouchListener on a touch of the brightness handle (kind 14):
 * when the touch lasts the long-press timeout without being interrupted (release, or a move past
 * the slop), the handle's long click runs on the main thread.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public DispatchRunnable(Object target, Object arg, int kind, boolean flag) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind returns at once, without sleeping.
        if (kind != 14) {
            return;
        }
        try {
            Thread.sleep(BrightnessOverlay.longPressTimeout);
        } catch (InterruptedException e) {
            // The touch ended or moved first: no long press.
            return;
        }
        // The click is posted rather than called because this runs on the helper thread, while
        // view callbacks belong on the main thread.
        View view = (View) arg;
        ((DragTouchListener) target).owner.handler.post(view::performLongClick);
    }
}
