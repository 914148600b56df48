/*
 * Checks how the tool page asks for the overlay permission. Without the permission, turning on an
 * overlay shows a dialog under a tag. Its positive button starts the overlay settings for a
 * result, with a request code per feature, and the result starts that feature's overlay only if
 * the permission is present by then. settingsResolve must be called before the dialog is agreed to
 * for the settings intent to resolve; without it no request is made and a snackbar appears. The
 * permission is granted only inside grantAndReturn.
 */
package com.privinix.tools.display.activity.ui.tool;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.service.BrightnessFloatingViewService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import overlay.OverlayController;

@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The request must carry this action and this package URI, as grantAndReturn checks.
     */
    private final Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + app.getPackageName()));

    @After
    public void reset() {
        resetOverlay();
    }

    /**
     * Registers a settings activity for exactly this intent, so the page can resolve and start it.
     */
    private void settingsResolve() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "OverlaySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, info);
    }

    /** Taps the positive button of the permission dialog shown under tag. */
    private static void agree(FragmentManager fm, String tag) {
        // The fragment's dialog field is cast to the platform AlertDialog. A missing tag fails
        // here with a NullPointerException.
        BaseDialogFragment dialog = (BaseDialogFragment) fm.findFragmentByTag(tag);
        ((AlertDialog) dialog.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The settings request the page made; the user grants the permission there and comes back. */
    private ShadowActivity.IntentForResult grantAndReturn(NewMainActivity activity) {
        // Pops the next activity started for a result, so it must be called after agree().
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(settings.getData(), request.intent.getData());
        // The permission is granted before the result is delivered. The page checks the permission
        // itself when handling the result, as the last test shows, where RESULT_OK alone starts
        // nothing.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        return request;
    }

    private static View root(NewMainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    // The dialog's positive button asks for the permission; granted, the overlay starts.
    @Test
    public void grantingFromTheDialogStartsTheOverlay() {
        settingsResolve();
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = page(activity);
        // Without the permission the switch only shows the dialog; no overlay window is added yet.
        click(tool.refreshRateSwitch);
        assertFalse(windows().contains(OverlayController.state.overlayView));
        agree(tool.getChildFragmentManager(), "RefreshRateOverlayPermissionDialog");
        // The refresh-rate dialog asks under request code 2. Granting adds the overlay view, sets
        // fpsEnabled and shows a confirmation snackbar.
        assertEquals(2, grantAndReturn(activity).requestCode);
        assertTrue(windows().contains(OverlayController.state.overlayView));
        assertTrue(tool.viewModel.fpsEnabled.getValue());
        assertTrue(shows(root(activity), app.getString(2132017494)));
    }

    // Each dialog asks under its own request code, and the result starts that dialog's overlay.
    @Test
    public void eachDialogsResultStartsItsOwnOverlay() {
        settingsResolve();
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = page(activity);
        // The brightness switch stays unchecked and starts no service until the permission comes
        // back.
        click(tool.brightnessFloatingSwitch);
        assertFalse(tool.brightnessFloatingSwitch.isChecked());
        assertNull(shadowOf(app).getNextStartedService());
        agree(tool.getChildFragmentManager(), "BrightnessFloatingOverlayPermissionDialog");
        // Request code 1 leads to a start of BrightnessFloatingViewService.
        assertEquals(1, grantAndReturn(activity).requestCode);
        assertEquals(BrightnessFloatingViewService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Revoking again makes the next switch ask through its own dialog instead of starting
        // directly.
        ShadowSettings.setCanDrawOverlays(false);
        click(tool.hdrSdrRatioSwitch);
        agree(tool.getChildFragmentManager(), "HdrSdrRatioOverlayPermissionDialog");
        // Request code 5 sends the HDR service its size intent first and marks hdrEnabled.
        assertEquals(5, grantAndReturn(activity).requestCode);
        assertEquals("com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE", shadowOf(app).getNextStartedService().getAction());
        assertTrue(tool.viewModel.hdrEnabled.getValue());

        // The FPS page asks for itself, under the code its own result handler checks.
        ShadowSettings.setCanDrawOverlays(false);
        click(tool.refreshRateRow);
        FpsFragment fps = page(activity);
        click(fps.overlayToggle);
        // The FPS page's dialog is shown through the page's parent fragment manager, not through
        // the tool page's child manager.
        agree(fps.getParentFragmentManager(), "RefreshRateOverlayPermissionDialog");
        assertEquals(2, grantAndReturn(activity).requestCode);
        assertTrue(windows().contains(OverlayController.state.overlayView));
        assertTrue(fps.overlayToggle.isChecked());
    }

    // Settings that can't be opened give a snackbar; a permission still missing on return starts
    // nothing.
    @Test
    public void unresolvedSettingsOrDeniedPermissionStartNothing() {
        NewMainActivity activity = startOnToolPage();
        ToolFragment tool = page(activity);
        click(tool.refreshRateSwitch);
        agree(tool.getChildFragmentManager(), "RefreshRateOverlayPermissionDialog");
        // With no settings activity resolvable, nothing is started for a result and a snackbar
        // message is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(shows(root(activity), app.getString(2132017244)));

        settingsResolve();
        // After the failed attempt, the switch is clicked twice before the dialog is agreed to
        // again.
        click(tool.refreshRateSwitch);
        click(tool.refreshRateSwitch);
        agree(tool.getChildFragmentManager(), "RefreshRateOverlayPermissionDialog");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // canDrawOverlays is still false when the result arrives, so even with RESULT_OK no
        // overlay shows and a different snackbar message appears.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertFalse(OverlayController.state.showing);
        assertTrue(shows(root(activity), app.getString(2132017496)));
    }
}
