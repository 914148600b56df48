/*
 * show() builds the overlay from the stored style. An invisible label gives a root FrameLayout its
 * size, a full-size RefreshRateSurfaceView layered over it draws the rate, and the root is then
 * added to the window manager. appContext, windowManager and layoutParams must be set first, which
 * the initialized flag records. OverlayController writes the style fields and the live views
 * directly, and the showing flag prevents a second window from being added.
 */
package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privinix.tools.fpsviewer.RefreshRateSurfaceView;

/**
 * The one process-wide state of the refresh-rate overlay window: what BaseApplication fills in once,
 * whether the app has a visible activity (see ActivityTracker), the overlay's views while it is shown
 * and the style to give them.
 */
public class OverlayState {

    public Context appContext;

    public WindowManager windowManager;

    public WindowManager.LayoutParams layoutParams;

    // True once BaseApplication has filled in the fields above.
    public boolean initialized;

    // True while an activity of the app is started; tiles open the app instead of acting from the
    // background when it is false.
    public boolean hasPermission;

    // True while overlayView is added to the window manager; whoever removes the view resets it.
    public boolean showing;

    // The window's root; null while the overlay is not shown.
    public FrameLayout overlayView;

    // Invisible text that gives the window its size; the surface above it draws the rate.
    public TextView labelView;

    public RefreshRateSurfaceView valueView;

    // Text size in sp and font index; kept without a view so that the next show() applies them.
    // The initial values are the defaults of the FPS preferences.
    public int textSize = 24;

    /**
     * Index passed to RefreshRateSurfaceView.setTextFont; 0 until something changes it.
     */
    public int font;

    // Text alpha, 0..1 (FPS_OPACITY_KEY 50 gives 0.5).
    public float alpha = 0.5f;

    /**
     * Builds the overlay window and adds it with layoutParams. Does nothing while it is shown, so a
     * tile may call it without checking.
     */
    public final void show() {
        if (showing) {
            return;
        }
        FrameLayout root = new FrameLayout(appContext);
        labelView = new TextView(appContext);
        // Three digits cover every rate up to 999 Hz, so the surface is wide enough for the text.
        labelView.setText("000");
        // The label uses the same text size as the surface, so the three-digit width it reserves
        // matches the drawn text.
        labelView.setTextSize(textSize);
        // INVISIBLE rather than GONE, so the label still takes layout space and sizes the root
        // while drawing nothing.
        labelView.setVisibility(View.INVISIBLE);
        root.addView(labelView);
        // Added after the label, so it draws over it, and with MATCH_PARENT it fills the root that
        // the label sizes.
        valueView = new RefreshRateSurfaceView(appContext, null);
        valueView.setTextSize(textSize);
        valueView.setTextFont(font);
        valueView.setTextAlpha(alpha);
        // Keeps the translucent surface above the window instead of behind it.
        valueView.setZOrderOnTop(true);
        root.addView(valueView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // If addView throws, showing stays false and overlayView stays null, so a later show()
        // tries again.
        windowManager.addView(root, layoutParams);
        overlayView = root;
        showing = true;
    }
}
