/*
 * Switch handlers for three toggles are selected by kind: the FPS overlay switch, the HDR/SDR
 * ratio overlay switch, and the brightness overlay's automatic-brightness switch (any other kind).
 * When turned on, the two overlay switches first check the draw-over-other-apps permission. They
 * show a permission dialog if it is missing and start the overlay otherwise; when turned off they
 * tear the overlay down and set their enabled LiveData to false. Both log an analytics event and
 * request tile updates on every change. The brightness branch writes the system brightness mode
 * when allowed and always reschedules the overlay's fade task.
 */
package app.display.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.CompoundButton;

import app.brightness.BrightnessOverlay;
import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import com.privinix.tools.display.service.HdrOverlayService;
import app.settings.dialog.HdrSdrRatioOverlayPermissionDialog;
import app.settings.dialog.RefreshRateOverlayPermissionDialog;
import overlay.OverlayController;
import overlay.OverlayState;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ToggleListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                // The event bundle records the new checked state before the branch runs, so it is
                // logged the same way for on and off.
                bundle.putString("from", "RefreshRateFragment");
                bundle.putBoolean("is_checked", isChecked);
                FpsFragment fpsFragment = (FpsFragment) target;
                if (isChecked) {
                    if (!Settings.canDrawOverlays(fpsFragment.requireContext())) {
                        // With permission missing, the switch stays checked and fpsEnabled is not
                        // changed by this branch.
                        RefreshRateOverlayPermissionDialog refreshRateOverlayPermissionDialog = new RefreshRateOverlayPermissionDialog();
                        refreshRateOverlayPermissionDialog.listener = fpsFragment;
                        refreshRateOverlayPermissionDialog.show(fpsFragment.fragmentManager(), "RefreshRateOverlayPermissionDialog");
                    } else if (!fpsFragment.requireActivity().isFinishing()) {
                        fpsFragment.viewModel.startFpsOverlay();
                    }
                } else {
                    OverlayViewModel overlayViewModel = fpsFragment.viewModel;
                    OverlayState overlayState = OverlayController.state;
                    // remove the overlay view while it is shown
                    if (overlayState.showing && overlayState.showing) {
                        overlayState.windowManager.removeView(overlayState.overlayView);
                        // overlayView is cleared and showing reset, so the view is not removed twice
                        // and slider changes stop touching it.
                        overlayState.overlayView = null;
                        overlayState.showing = false;
                    }
                    // fpsEnabled is set false even when no overlay was showing.
                    Boolean bool = Boolean.FALSE;
                    overlayViewModel.fpsEnabled.setValue(bool);
                }
                // Logging and the tile update happen on every change, including when only the
                // permission dialog was shown.
                fpsFragment.analytics.logEvent("refresh_rate_switch_click", bundle);
                fpsFragment.viewModel.requestTileUpdates();
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("from", "HdrSdrRatioFragment");
                bundle2.putBoolean("is_checked", isChecked);
                HdrSdrRatioFragment hdrSdrRatioFragment = (HdrSdrRatioFragment) target;
                if (isChecked) {
                    if (!Settings.canDrawOverlays(hdrSdrRatioFragment.requireContext())) {
                        HdrSdrRatioOverlayPermissionDialog hdrSdrRatioOverlayPermissionDialog = new HdrSdrRatioOverlayPermissionDialog();
                        hdrSdrRatioOverlayPermissionDialog.listener = hdrSdrRatioFragment;
                        hdrSdrRatioOverlayPermissionDialog.show(hdrSdrRatioFragment.fragmentManager(), "HdrSdrRatioOverlayPermissionDialog");
                    } else if (!hdrSdrRatioFragment.requireActivity().isFinishing()) {
                        OverlayViewModel overlayViewModel2 = hdrSdrRatioFragment.viewModel;
                        // Settings are loaded before hdrEnabled becomes true.
                        overlayViewModel2.loadHdrSettings(true);
                        Boolean bool2 = Boolean.TRUE;
                        overlayViewModel2.hdrEnabled.setValue(bool2);
                    }
                } else {
                    OverlayViewModel overlayViewModel3 = hdrSdrRatioFragment.viewModel;
                    Context applicationContext = overlayViewModel3.getApplication().getApplicationContext();
                    // Turning off stops HdrOverlayService outright; stopService simply returns
                    // false if the service is not running.
                    applicationContext.stopService(new Intent(applicationContext, HdrOverlayService.class));
                    Boolean bool3 = Boolean.FALSE;
                    overlayViewModel3.hdrEnabled.setValue(bool3);
                }
                hdrSdrRatioFragment.analytics.logEvent("hdr_sdr_switch_click", bundle2);
                hdrSdrRatioFragment.viewModel.requestTileUpdates();
                return;
            default:
                BrightnessOverlay brightnessOverlay = (BrightnessOverlay) target;
                // Without write permission, the permission is requested and the brightness mode
                // stays as it was; the switch is not reverted here.
                if (!Settings.System.canWrite(brightnessOverlay.service)) {
                    brightnessOverlay.requestWriteSettings();
                } else {
                    ContentResolver contentResolver = brightnessOverlay.service.getContentResolver();
                    if (!isChecked) {
                        // auto brightness off
                        Settings.System.putInt(contentResolver, "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    } else {
                        // auto brightness on
                        Settings.System.putInt(contentResolver, "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    }
                }
                Handler handler = brightnessOverlay.handler;
                // Removing the callback before posting means rapid toggles restart the delay, so
                // fadeTask runs once, 300 ms after the last change.
                handler.removeCallbacks(brightnessOverlay.fadeTask);
                handler.postDelayed(brightnessOverlay.fadeTask, 300L);
                return;
        }
    }
}
