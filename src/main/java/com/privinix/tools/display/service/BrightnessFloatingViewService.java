/*
 * Keeps one BrightnessOverlay for as long as the service lives. The first start command creates
 * and attaches it. Later start commands only make its view visible again if it is not shown.
 * Destroying the service unregisters its receiver, removes its view and clears its references.
 * START_STICKY asks the system to recreate the service after killing it.
 */
package com.privinix.tools.display.service;

import app.brightness.BrightnessOverlay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

public class BrightnessFloatingViewService extends Service {
    public BrightnessOverlay overlayHelper;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        if (overlayHelper != null) {
            // The settings receiver was registered on the overlay's service, so it is unregistered
            // through that same reference before the reference is cleared below.
            overlayHelper.service.unregisterReceiver(
                    overlayHelper.settingsReceiver);
            if (overlayHelper.windowManager != null) {
                View overlayView;
                if ((overlayView = overlayHelper.overlayView) != null) {
                    // Any exception from removal is ignored so that the fields below are still
                    // cleared.
                    try {
                        overlayHelper.windowManager.removeViewImmediate(
                                overlayView);
                    } catch (Exception e) {
                    }
                }
            }
            // The overlay's window manager, view and service references are dropped so the helper
            // no longer holds this service.
            overlayHelper.windowManager = null;
            overlayHelper.overlayView = null;
            overlayHelper.service = null;
        }
        overlayHelper = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (overlayHelper == null) {
            BrightnessOverlay overlayHelper = new BrightnessOverlay(this);
            this.overlayHelper = overlayHelper;

            overlayHelper.attach(false);
        } else {
            View overlayView;
            if ((overlayView = overlayHelper.overlayView) != null &&
                    !overlayView.isShown()) {
                overlayHelper.overlayView.setVisibility(View.VISIBLE);
            }
        }
        return Service.START_STICKY;
    }


}
