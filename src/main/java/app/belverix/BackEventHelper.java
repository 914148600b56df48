/*
 * Creates platform BackEvent objects from touch coordinates, progress and swipe edge, and reads
 * those four values back through null-checked getters on one stateless shared instance.
 */
package app.belverix;

import android.window.BackEvent;

import jvm.Intrinsics;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    /**
     * Arguments go straight to the BackEvent constructor in the order x, y, progress, edge, with
     * no range checks here.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Intrinsics.checkParameterNotNull("backEvent", backEvent);
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkParameterNotNull("backEvent", backEvent);
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Intrinsics.checkParameterNotNull("backEvent", backEvent);
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Intrinsics.checkParameterNotNull("backEvent", backEvent);
        return backEvent.getTouchY();
    }
}
