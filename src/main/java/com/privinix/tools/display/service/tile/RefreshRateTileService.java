/*
 * Quick Settings tile that shows and hides the refresh-rate overlay held in the shared
 * OverlayState, without a service. The tile counts as running when that state's showing flag is
 * set. A tap on an inactive tile calls show(), first opening the app's refresh_rate tool page if
 * the shared permission flag is false. A tap on an active tile removes the overlay view and clears
 * the showing flag. Each handled tap logs an analytics event, and the tile is refreshed on add and
 * when listening starts or stops.
 */
package com.privinix.tools.display.service.tile;

import app.display.SeekBarUtil;
import intent.LaunchHelper;
import log.CrashLogger;
import overlay.OverlayController;
import overlay.OverlayState;
import helpers.BundleHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.activity.NewMainActivity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.View;
import android.view.WindowManager;

public class RefreshRateTileService extends TileService {

    @Override
    public final IBinder onBind(Intent intent) {
        try {
            // The listening request triggers onStartListening, so the tile picks up the current
            // showing flag.
            TileService.requestListeningState(this, new ComponentName(this, this.getClass()));
        } catch (Exception e) {
            CrashLogger.getInstance().recordException(e);
        }
        return super.onBind(intent);
    }

    public final void refreshTile() {
        final Tile tile = SeekBarUtil.getQsTile(this);
        if (tile == null) return;

        final boolean hasPermission = hasOverlayPermissionAndConsent();

        boolean isRunning = false;
        if (hasPermission) {
            // The running state comes from the shared showing flag, because this overlay has
            // no service whose running state could be checked.
            isRunning = OverlayController.state.showing;
        }

        // No permission or consent gives unavailable; shown gives active; permitted but not shown
        // gives inactive, so a tap can show it.
        if (!hasPermission) {
            SeekBarUtil.setUnavailable(tile);
        } else {
            if (isRunning) SeekBarUtil.setActive(tile);
            else SeekBarUtil.setInactive(tile);
        }

        tile.updateTile();
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        refreshTile();
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        refreshTile();
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        refreshTile();
    }

    public final boolean hasOverlayPermissionAndConsent() {
        // The overlay permission is checked against the application context; consent comes from
        // the same "_preferences" key the other tiles use.
        if (!Settings.canDrawOverlays(this.getApplicationContext())) return false;

        return BundleHelper.getAppContext(this).getSharedPreferences(BundleHelper.getAppContext(this).getPackageName() + "_preferences", MODE_PRIVATE).getBoolean("PRIVACY_POLICY_AGREED_KEY", false);
    }

    @Override
    public final void onClick() {
        super.onClick();

        // Nothing changes while the device is locked.
        if (isLocked()) return;

        Tile tile = getQsTile();
        if (tile == null) return;

        if (!hasOverlayPermissionAndConsent()) {
            tile.setState(Tile.STATE_UNAVAILABLE);
            tile.updateTile();
            return;
        }

        final Bundle params = new Bundle();
        params.putString("from", "RefreshRateTileService");

        if (tile.getState() == Tile.STATE_INACTIVE) {
            OverlayState overlayState = OverlayController.state;
            if (!overlayState.hasPermission) {
                // The settings intent is built inline here, with extras that select the
                // refresh_rate subpage.
                Intent settingsIntent = new Intent(getApplicationContext(), NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle args = new Bundle();
                args.putString("fragment", "tool");
                args.putString("subpage", "refresh_rate");
                settingsIntent.putExtras(args);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE);

                if (Build.VERSION.SDK_INT >= 34) {
                    LaunchHelper.launchPendingIntent(this, pendingIntent);
                } else {
                    // Below API 34 the plain intent is started and the notification shade is
                    // collapsed.
                    startActivityAndCollapse(settingsIntent);
                }
            }
            // show() is called even after the settings page has been opened for a missing
            // permission.
            overlayState.show();
            params.putBoolean("is_checked", true);
            tile.setState(Tile.STATE_ACTIVE);
        } else if (tile.getState() == Tile.STATE_ACTIVE) {
            OverlayState overlayState = OverlayController.state;
            // The view is removed only while showing is set, so a second removal of the same view
            // is never attempted.
            if (overlayState.showing) {
                WindowManager windowManager = overlayState.windowManager;
                View overlayView = overlayState.overlayView;
                windowManager.removeView(overlayView);
                // Clearing the view and the showing flag makes refreshTile report inactive and
                // lets a later show() start from an empty state.
                overlayState.overlayView = null;
                overlayState.showing = false;
            }
            params.putBoolean("is_checked", false);
            tile.setState(Tile.STATE_INACTIVE);
        }

        FirebaseAnalytics.getInstance(getApplicationContext())
                .logEvent("refresh_rate_switch_click", params);

        tile.updateTile();
    }

}
