/*
 * Touch handler for the floating brightness overlay. It either drags the overlay window or, while
 * the brightness panel is shown, turns vertical finger travel into brightness changes. A down
 * event records the start position and brightness and starts a helper thread. A move event either
 * adjusts the seek bar and brightness or shifts the window's layout params, and it interrupts the
 * helper thread once the finger leaves the touch slop. An up event stops the thread and then
 * reschedules the panel's auto-hide, treats a short touch as a click, or animates the overlay to
 * the nearer screen edge.
 */
package app.brightness;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import card.AnimatorDispatcher;

import tasks.DispatchRunnable;

import util.DensityUtil;

import java.util.ArrayList;

public final class DragTouchListener implements View.OnTouchListener {
    public final BrightnessOverlay owner;
    public float lastRawX;
    public float lastRawY;
    public float downX;
    public float downY;
    public Thread dragThread;
    public final ArrayList gestureExclusionRects;
    /**
     * Brightness level captured on down; vertical travel is added to it while the panel is shown.
     */
    public int startProgress;

    public DragTouchListener(BrightnessOverlay brightnessOverlay) {
        this.owner = brightnessOverlay;
        this.lastRawX = 0.0f;
        this.lastRawY = 0.0f;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.gestureExclusionRects = new ArrayList();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BrightnessOverlay brightnessOverlay = this.owner;
        // While the panel is hidden, outside touches are ignored. While it is shown, they reach
        // the outside branch below, which calls showFade.
        if (!brightnessOverlay.panelShown && motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return false;
        }
        // The display size is re-read on every event, so edge snapping and yRatio use the current
        // dimensions.
        brightnessOverlay.screenWidth = brightnessOverlay.service.getResources().getDisplayMetrics().widthPixels;
        brightnessOverlay.screenHeight = brightnessOverlay.service.getResources().getDisplayMetrics().heightPixels;
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (Build.VERSION.SDK_INT >= 29 && brightnessOverlay.overlayView != null) {
                ArrayList arrayList = this.gestureExclusionRects;
                arrayList.clear();
                arrayList.add(new Rect(-10, -10, brightnessOverlay.overlayView.getRight() + 10, brightnessOverlay.overlayView.getBottom() + 10));
                brightnessOverlay.overlayView.setSystemGestureExclusionRects(arrayList);
            }
            this.lastRawX = rawX;
            this.lastRawY = rawY;
            this.downX = rawX;
            this.downY = rawY;
            this.startProgress = brightnessOverlay.getBrightnessLevel();
            // At most one helper thread runs at a time. An up event, or a move past the slop,
            // interrupts it and clears the field.
            if (this.dragThread == null) {
                Thread thread = new Thread(new DispatchRunnable(this, view, 14, false));
                this.dragThread = thread;
                thread.start();
            }
            brightnessOverlay.fadeView.setAlpha(1.0f);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            Thread thread2 = this.dragThread;
            if (thread2 != null) {
                thread2.interrupt();
                this.dragThread = null;
            }
            if (brightnessOverlay.panelShown) {
                brightnessOverlay.handler.removeCallbacks(brightnessOverlay.hideTask);
                brightnessOverlay.handler.postDelayed(brightnessOverlay.hideTask, 1000L);
                return true;
            }
            int touchSlop = brightnessOverlay.touchSlop;
            // Movement within the touch slop on both axes counts as a tap and is passed on as a
            // click on the overlay.
            if (Math.abs(this.downX - rawX) <= touchSlop && Math.abs(this.downY - rawY) <= touchSlop) {
                brightnessOverlay.overlayView.performClick();
            } else {
                ValueAnimator valueAnimatorOfInt;
                // The overlay snaps to the nearer edge, taking its width as 48 dp. On a 1080 px
                // screen where 48 dp is 144 px, the threshold is (1080 - 144) / 2 = 468, so x
                // below 468 animates to 0 and anything else to 936; edgeSide records the side
                // chosen.
                if (brightnessOverlay.layoutParams.x < (brightnessOverlay.screenWidth - DensityUtil.dpToPx(brightnessOverlay.service, 48.0f)) / 2) {
                    valueAnimatorOfInt = ValueAnimator.ofInt(brightnessOverlay.layoutParams.x, 0);
                    brightnessOverlay.edgeSide = 0;
                } else {
                    valueAnimatorOfInt = ValueAnimator.ofInt(brightnessOverlay.layoutParams.x, brightnessOverlay.screenWidth - DensityUtil.dpToPx(brightnessOverlay.service, 48.0f));
                    brightnessOverlay.edgeSide = 1;
                }
                valueAnimatorOfInt.setDuration(130L);
                valueAnimatorOfInt.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimatorOfInt.addUpdateListener(new AnimatorDispatcher(this, 1));
                brightnessOverlay.fadeView.setAlpha(0.75f);
                valueAnimatorOfInt.start();
            }
            return true;
        }
        Handler handler = brightnessOverlay.handler;
        // Other actions, such as cancel, are consumed with no effect.
        if (action != MotionEvent.ACTION_MOVE) {
            if (action != MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            brightnessOverlay.showFade();
            return true;
        }
        if (brightnessOverlay.panelShown) {
            // A travel of 204 dp covers the seek bar's whole range. This branch never updates
            // lastRawY, so travel is measured from the down point or the last window move. For
            // example, with max 255 and 204 dp = 612 px, moving 306 px up gives delta 127, and
            // moving down gives a negative delta.
            int delta = (int) ((this.lastRawY - rawY) / DensityUtil.dpToPx(brightnessOverlay.service, 204.0f) * brightnessOverlay.brightnessSeekBar.getMax());
            int progress = this.startProgress + delta;
            brightnessOverlay.brightnessSeekBar.setProgress(progress);
            BrightnessOverlay.setBrightness(brightnessOverlay, progress);
            // Clearing every pending handler message stops the auto-hide from firing mid-drag; the
            // up event posts it again.
            handler.removeCallbacksAndMessages(null);
            return true;
        }
        int touchSlop2 = brightnessOverlay.touchSlop;
        Thread thread3 = this.dragThread;
        // Vertical movement interrupts the helper thread at half the slop used horizontally.
        if (thread3 != null && (Math.abs(this.downX - rawX) > touchSlop2 || Math.abs(this.downY - rawY) > touchSlop2 / 2.0f)) {
            thread3.interrupt();
            this.dragThread = null;
        }
        WindowManager.LayoutParams layoutParams = brightnessOverlay.layoutParams;
        // The window moves by the rounded change since the previous event, and the previous
        // position is then updated to the current one.
        layoutParams.x += Math.round(rawX - this.lastRawX);
        layoutParams.y += Math.round(rawY - this.lastRawY);
        brightnessOverlay.yRatio = layoutParams.y / brightnessOverlay.screenHeight;
        brightnessOverlay.windowManager.updateViewLayout(brightnessOverlay.overlayView, layoutParams);
        this.lastRawX = rawX;
        this.lastRawY = rawY;
        return true;
    }
}
