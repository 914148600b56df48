/*
 * On each kind-4 run, locks the view's surface canvas and clears it. When the view is visible, it
 * draws the current refresh rate, coloured by how the rate compares with the highest supported
 * rate, and then posts the frame. The locked canvas is also stored on the view for every run.
 */
package tasks;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Display;

import com.privinix.tools.fpsviewer.RefreshRateSurfaceView;

/**
 * Scheduled task of the refresh-rate overlay. Kind 4 draws one frame on a RefreshRateSurfaceView:
 * the display's current refresh rate, red at the lowest rate shading to green at the highest.
 */
public final class RefreshRateTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshRateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 4) {
            return;
        }
        RefreshRateSurfaceView view = (RefreshRateSurfaceView) target;
        // A stopped view gets no frame, so runs that are still scheduled after a stop do nothing.
        if (!view.running) {
            return;
        }
        // lockCanvas gives null while the surface is not ready.
        Canvas canvas = view.holder.lockCanvas();
        // The view's canvas field is overwritten on every running pass, with null when the lock
        // fails.
        view.canvas = canvas;
        if (canvas == null) {
            return;
        }
        // CLEAR wipes the previous frame to transparent, so a hidden view still posts an empty
        // frame.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (view.visible) {
            Display display = view.windowManager.getDefaultDisplay();
            float rate = display.getRefreshRate();
            float max = 0;
            for (float supported : display.getSupportedRefreshRates()) {
                max = Math.max(max, supported);
            }
            // For 90 Hz on a panel supporting 60, 90 and 120, the fraction is 0.75, mostly green.
            // If no supported rates are reported, max stays 0 and the text is drawn fully green.
            float fraction = max > 0 ? Math.min(1f, rate / max) : 1f;
            view.paint.setColor((Integer) view.colorEvaluator.evaluate(fraction, Color.RED, Color.GREEN));
            // setColor also sets the alpha, so the chosen text alpha is applied again.
            view.paint.setAlpha((int) (view.textAlpha * 255));
            // The paint centres horizontally; the baseline is moved so the glyphs centre vertically.
            float y = canvas.getHeight() / 2f - (view.paint.ascent() + view.paint.descent()) / 2f;
            canvas.drawText(view.formatter.format(rate), canvas.getWidth() / 2f, y, view.paint);
        }
        // Every successful lock is paired with this post, even when nothing was drawn.
        view.holder.unlockCanvasAndPost(canvas);
    }
}
