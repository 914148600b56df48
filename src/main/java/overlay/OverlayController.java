package overlay;

/**
 * Static holder of the single overlay state.
 */
public final class OverlayController {

    public static final OverlayState state = new OverlayState();

    // Same object as state; callers use both names.
    public static final OverlayState instance = state;

    private OverlayController() {
    }
}
