/*
 * Sets up shared overlay state when the application process starts. It registers two activity
 * lifecycle listeners, an ActivityCallbacks and an ActivityTracker whose counters start at zero.
 * It then fills the shared OverlayState with the application context, a WindowManager.LayoutParams
 * set up as a non-interactive translucent overlay, and the window manager. The initialized flag is
 * assigned last, after every other field has been filled in.
 */
package com.privinix.tools.display.application;

import lifecycle.ActivityCallbacks;
import lifecycle.ResourceIds;
import overlay.ActivityTracker;
import overlay.OverlayController;
import overlay.OverlayState;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class BaseApplication extends Application {

        @Override
        public final void onCreate() {
            super.onCreate();

            // Reading the field makes sure ResourceIds is initialized
            int[] ids = ResourceIds.ids;

            // 1. Register lifecycle callbacks
            registerActivityLifecycleCallbacks(new ActivityCallbacks());

            // 2. Initialize overlay state
            final OverlayState overlayState = OverlayController.state;
            overlayState.appContext = BaseApplication.this;
            overlayState.layoutParams = new WindowManager.LayoutParams();

            // lp is the same object as overlayState.layoutParams, so each assignment below changes
            // the shared params directly.
            WindowManager.LayoutParams lp = overlayState.layoutParams;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 3. Register ActivityTracker
            ActivityTracker activityTracker = new ActivityTracker();
            activityTracker.startedActivities = 0;
            activityTracker.resumedActivities = 0;
            registerActivityLifecycleCallbacks(activityTracker);

            int sdkInt = Build.VERSION.SDK_INT;

            // 4. Configure WindowManager.LayoutParams
            if (sdkInt >= Build.VERSION_CODES.O) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                //noinspection deprecation
                lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // The overlay never takes focus or input, so touches go through to whatever is
            // underneath it.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.TOP | Gravity.START;

            // From API 31 the system blocks touches that pass through an untouchable window more
            // opaque than this maximum. Capping alpha at that value keeps touches reaching the
            // apps below.
            if (sdkInt >= Build.VERSION_CODES.S) {
                InputManager inputManager = (InputManager)
                        overlayState.appContext.getSystemService(Context.INPUT_SERVICE);
                lp.alpha = inputManager.getMaximumObscuringOpacityForTouch();
            } else {
                lp.alpha = 1.0f;
            }

            Context appContext = overlayState.appContext;
            // The window manager is taken from the application context stored above, so overlays
            // added through it are not tied to an activity.
            overlayState.windowManager = (WindowManager)
                    appContext.getSystemService(Context.WINDOW_SERVICE);

            overlayState.initialized = true;
        }
    }
