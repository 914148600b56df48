package overlay;

import android.content.Context;
import android.view.WindowManager;

/**
 * The one process-wide state of the refresh-rate overlay window: what BaseApplication fills in once,
 * and whether the app has a visible activity (see ActivityTracker).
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
}
