/*
 * Starts BrightnessFloatingViewService through a Robolectric ServiceController and checks the
 * BrightnessOverlay it holds. The checks cover the handle window added to the window manager and
 * the configuration receiver. They also cover the panel a tap opens, with its brightness slider
 * and auto toggle, the WRITE_SETTINGS fallback and snapping after a drag. Windows and receivers
 * are read back from Robolectric shadows, and each setting is read from Settings.System.
 */
package com.privinix.tools.display.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.brightness.BrightnessOverlay;
import app.brightness.ScreenEventReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The floating brightness handle, its panel and its window. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessOverlayTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a fresh test instance per test, so every test gets its own controller and start
     * creates the service once.
     */
    private final ServiceController<BrightnessFloatingViewService> controller =
            Robolectric.buildService(BrightnessFloatingViewService.class);

    private BrightnessOverlay start() {
        // Mode 1 is automatic brightness, written before the service starts, so the toggle is
        // expected checked on creation.
        Settings.System.putInt(app.getContentResolver(), "screen_brightness_mode", 1);
        controller.create().startCommand(0, 1);
        return controller.get().overlayHelper;
    }

    private List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private List<IntentFilter> receiverFilters() {
        // Only ScreenEventReceiver registrations are kept, so other receivers in the app cannot
        // affect the checks.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ScreenEventReceiver)
                .map(w -> w.intentFilter).collect(Collectors.toList());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void serviceAddsHandleAndReceiverAndRemovesThemOnDestroy() {
        BrightnessOverlay overlay = start();
        View handle = overlay.overlayView;
        assertTrue(windows().contains(handle));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) handle.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // The handle starts vertically centred: its y is half the display height in pixels.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels / 2, params.y);
        assertTrue(receiverFilters().stream()
                .anyMatch(f -> f.hasAction(Intent.ACTION_CONFIGURATION_CHANGED)));

        // A second start command must not add another window; exactly one remains.
        controller.startCommand(0, 2);
        assertEquals(1, windows().size());

        controller.destroy();
        assertFalse(windows().contains(handle));
        // Destroy must remove both the handle window and every ScreenEventReceiver registration.
        assertTrue(receiverFilters().isEmpty());
    }

    @Test
    public void panelSliderWritesScreenBrightness() {
        Settings.System.putInt(app.getContentResolver(), "screen_brightness", 255);
        BrightnessOverlay overlay = start();
        // A touch that stays within the slop is a tap: it opens the panel.
        touch(overlay.overlayView, MotionEvent.ACTION_DOWN, 10, 300);
        touch(overlay.overlayView, MotionEvent.ACTION_UP, 12, 301);
        assertEquals(View.VISIBLE, overlay.panelView.getVisibility());
        // On opening, the slider progress mirrors the stored 255.
        assertEquals(255, overlay.brightnessSeekBar.getProgress());
        // The slider runs on a curve: a finger put down half way up stores 22 of 255 at once.
        overlay.brightnessSeekBar.layout(0, 0, 48, 204);
        touch(overlay.brightnessSeekBar, MotionEvent.ACTION_DOWN, 24, 102);
        assertEquals(22, Settings.System.getInt(app.getContentResolver(), "screen_brightness", -1));
        // y = -50 is above the bar, so the value is held at the top and 255 is written during the
        // move, not only on release.
        touch(overlay.brightnessSeekBar, MotionEvent.ACTION_MOVE, 24, -50);
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), "screen_brightness", -1));
    }

    @Test
    public void autoToggleWritesScreenBrightnessMode() {
        BrightnessOverlay overlay = start();
        assertTrue(overlay.autoBrightnessToggle.isChecked());
        overlay.autoBrightnessToggle.performClick();
        // Each click flips screen_brightness_mode: 1 to 0, then back to 1.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode", -1));
        overlay.autoBrightnessToggle.performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode", -1));
    }

    @Test
    public void withoutWriteSettingsPanelOpensPermissionScreen() {
        // The op is denied and a settings activity is registered for this package's URI, so the
        // handle click must start the permission screen instead of opening the panel.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "WriteSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + app.getPackageName())),
                settings);
        BrightnessOverlay overlay = start();
        overlay.overlayView.performClick();
        assertEquals(View.GONE, overlay.panelView.getVisibility());
        // The intent is recorded on the application's shadow; its data must be the package: URI of
        // this app.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
    }

    @Test
    public void dragSnapsToNearerEdgeAndConfigurationChangeReattaches() {
        BrightnessOverlay overlay = start();
        View handle = overlay.overlayView;
        int width = app.getResources().getDisplayMetrics().widthPixels;
        touch(handle, MotionEvent.ACTION_DOWN, 10, 300);
        // The drag moves 200 pixels right before release. Idling 300 ms then runs work that was
        // posted with a delay up to that long.
        touch(handle, MotionEvent.ACTION_MOVE, 210, 300);
        touch(handle, MotionEvent.ACTION_UP, 210, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Expected x at the right edge: screen width minus 48 dp converted by density; for
        // example, width 320 at density 1 gives 272.
        int right = width - Math.round(48 * app.getResources().getDisplayMetrics().density);
        assertEquals(right, overlay.layoutParams.x);

        // A configuration broadcast must replace the handle with a new view, take the old one out
        // of the window manager and keep the snapped x.
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(handle, overlay.overlayView);
        assertFalse(windows().contains(handle));
        assertTrue(windows().contains(overlay.overlayView));
        assertEquals(right, overlay.layoutParams.x);
    }
}
