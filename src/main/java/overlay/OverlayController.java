/*
 * Each method writes the shared state first and touches the live overlay only if it exists. A
 * change made while the overlay is hidden is therefore picked up by the next OverlayState.show().
 */
package overlay;

/**
 * Static holder of the single overlay state, and the style changes that apply to a shown overlay
 * at once.
 */
public final class OverlayController {

    public static final OverlayState state = new OverlayState();

    private OverlayController() {
    }

    /**
     * Sets the alpha of the drawn rate (0..1). The window alpha stays what BaseApplication set, since
     * a more opaque window would stop passing touches through.
     */
    public static void setAlpha(float alpha) {
        state.alpha = alpha;
        if (state.valueView != null) {
            state.valueView.setTextAlpha(alpha);
        }
    }

    /**
     * Moves the overlay window to gravity (a vertical and a horizontal gravity OR-ed together).
     */
    public static void setGravity(int gravity) {
        state.layoutParams.gravity = gravity;
        if (state.showing) {
            // Skipped while the overlay is hidden, because the window manager rejects
            // updateViewLayout for a view that has not been added.
            state.windowManager.updateViewLayout(state.overlayView, state.layoutParams);
        }
    }
}
