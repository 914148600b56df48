/*
 * Quick Settings tile that turns BrightnessFloatingViewService on and off. refreshTile sets the
 * tile's state from two checks: overlay permission together with a stored privacy-policy consent
 * flag, and whether the service is running. It runs on context attach, tile add, and listening
 * start and stop. A tap on an inactive tile starts the service, or opens the app's
 * brightness-floating tool page when the shared overlay state lacks permission or a background
 * start is refused. A tap on an active tile stops the service, and each handled tap logs an
 * analytics event.
 */
package com.privinix.tools.display.service.tile;

import app.display.SeekBarUtil;
import intent.LaunchHelper;
import log.CrashLogger;
import overlay.OverlayController;
import helpers.BundleHelper;
import services.ServiceUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.service.BrightnessFloatingViewService;

import android.app.BackgroundServiceStartNotAllowedException;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public class BrightnessTileService extends TileService {

    @Override
    public final IBinder onBind(Intent intent) {
        try {
            // Asks the system to put this tile into listening mode, which leads to
            // onStartListening and a fresh state.
            TileService.requestListeningState(this, new ComponentName(this, this.getClass()));
        } catch (Exception e) {
            // A failed request is only recorded, and binding goes on.
            CrashLogger.getInstance().recordException(e);
        }
        return super.onBind(intent);
    }

    @Override
    public final void attachBaseContext(Context base)  {
        super.attachBaseContext(base);
        // The tile is refreshed as soon as a context is attached; refreshTile returns early if no
        // tile is available yet.
        refreshTile();
    }

    public final void refreshTile() {
        final Tile tile = SeekBarUtil.getQsTile(this);
        if (tile == null) return;

        final boolean hasPermission = hasOverlayPermissionAndConsent();

        boolean isRunning = false;
        if (hasPermission) {
            // The running check goes by this fully qualified class name, so it has to match the
            // service's real name.
            isRunning = ServiceUtils.isServiceRunning("com.privinix.tools.display.service.BrightnessFloatingViewService", this);
        }

        // Mapping: no permission or consent gives unavailable; permitted and running gives active;
        // permitted but not running gives inactive, so a tap can start it.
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

    /**
     * Both the system overlay permission and the stored consent are required; with no consent
     * stored, the default of false reports no permission.
     */
    public final boolean hasOverlayPermissionAndConsent() {
        if (!Settings.canDrawOverlays(BundleHelper.getAppContext(this))) return false;

        return BundleHelper.getAppContext(this).getSharedPreferences(BundleHelper.getAppContext(this).getPackageName() + "_preferences", MODE_PRIVATE).getBoolean("PRIVACY_POLICY_AGREED_KEY", false);
    }

    public final void openSettingsPage() {

        final Intent settingsIntent = new Intent(BundleHelper.getAppContext(this), NewMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The extras tell NewMainActivity which tool subpage to open; only this tile adds action
        // "checked".
        final Bundle args = util.BundleHelper.bundleOf("fragment", "tool", "subpage", "brightness_floating");

        args.putString("action", "checked");
        settingsIntent.putExtras(args);
        // FLAG_IMMUTABLE gives the PendingIntent a fixed mutability, which API 31+ requires to be
        // stated explicitly.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE);

        // From API 34 the page is launched through the PendingIntent; earlier versions pass the
        // plain intent to SeekBarUtil.
        if (Build.VERSION.SDK_INT >= 34) {
            LaunchHelper.launchPendingIntent(this, pendingIntent);
        } else {
            SeekBarUtil.launchSettingsActivity(this, settingsIntent);
        }
    }

    @Override
    public final void onClick() {
        super.onClick();

        // Taps are ignored while the device is locked.
        if (isLocked()) return;

        Tile tile = getQsTile();
        if (tile == null) return;

        if (!hasOverlayPermissionAndConsent()) {
            tile.setState(Tile.STATE_UNAVAILABLE);
            tile.updateTile();
            return;
        }

        final Bundle params = new Bundle();
        params.putString("from", "BrightnessTileService");
        final Intent serviceIntent = new Intent(this, BrightnessFloatingViewService.class);

        // The action depends on the tile's current state as last set by refreshTile or a previous
        // tap; a tile in any other state gets no toggle and no is_checked flag.
        if (tile.getState() == Tile.STATE_INACTIVE) {
            // This is the shared OverlayState flag, which is separate from the
            // Settings.canDrawOverlays check above.
            if (!OverlayController.state.hasPermission) {
                openSettingsPage();
            } else {
                try {
                    startService(serviceIntent);
                } catch (Exception e) {
                    // BackgroundServiceStartNotAllowedException exists only from API 31, so the
                    // SDK check comes before the type test.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            e instanceof BackgroundServiceStartNotAllowedException) {
                        openSettingsPage();
                    }
                    e.printStackTrace();
                }
            }
            // The tile is marked active on this path whether or not the service started; the next
            // refreshTile derives the state again from whether the service is running.
            params.putBoolean("is_checked", true);
            tile.setState(Tile.STATE_ACTIVE);
        } else if (tile.getState() == Tile.STATE_ACTIVE) {
            stopService(serviceIntent);
            params.putBoolean("is_checked", false);
            tile.setState(Tile.STATE_INACTIVE);
        }

        FirebaseAnalytics.getInstance(getApplicationContext())
                .logEvent("brightness_floating_switch_click", params);

        tile.updateTile();
    }

}
