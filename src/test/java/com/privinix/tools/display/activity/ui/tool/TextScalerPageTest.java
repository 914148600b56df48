/*
 * Drives the text scaler page through a ToolPagesHost and checks the system font_scale setting
 * after each button press, slider drag and permission grant. Each test opens the page by clicking
 * the tool-page row with id antiGhosting. It then reads the scale back through fontScale, and the
 * percentage label through the page's own fields. The second test first denies WRITE_SETTINGS in
 * the app-ops shadow and registers an activity for the permission intent. That makes the page go
 * through its permission dialog and an activity result before anything is written.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;

import com.privinix.tools.display.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.settings.dialog.ScalerWriteSettingsPermissionDialog;

/** The text scaler writes the system font scale from its buttons and slider. */
@RunWith(RobolectricTestRunner.class)
public class TextScalerPageTest {

    /**
     * Falls back to 1.0 when font_scale has never been written, which is why a fresh page is
     * expected to read 100%.
     */
    static float fontScale(Context context) {
        return Settings.System.getFloat(context.getContentResolver(), "font_scale", 1.0f);
    }

    @Test
    public void buttonsAndSliderWriteTheFontScale() {
        ToolPagesHost host = new ToolPagesHost();
        TextScalerFragment page = (TextScalerFragment) host.click(R.id.antiGhosting);
        assertEquals("100%", page.valueText.getText().toString());
        assertFalse(page.resetButton.isEnabled());

        // Each press moves the scale by one 5% step: 1.0 goes to 1.05, then two presses down give
        // 0.95, and the label always shows the same value as a percentage.
        page.increaseButton.performClick();
        assertEquals(1.05f, fontScale(host.activity), 0.001f);
        assertEquals("105%", page.valueText.getText().toString());
        page.decreaseButton.performClick();
        page.decreaseButton.performClick();
        assertEquals(0.95f, fontScale(host.activity), 0.001f);
        assertEquals("95%", page.valueText.getText().toString());
        page.resetButton.performClick();
        assertEquals(1.0f, fontScale(host.activity), 0.001f);
        assertEquals("100%", page.valueText.getText().toString());

        // Dragged to the end the label follows at once; the scale is written only on release.
        float end = page.slider.getWidth();
        // The event's x equals the slider's own width, its right end, so the value lands on the
        // top of the range, 2.5, while the stored scale still reads 1.0.
        page.slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 10, 0));
        assertEquals("250%", page.valueText.getText().toString());
        assertEquals(1.0f, fontScale(host.activity), 0.001f);
        page.slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, end, 10, 0));
        assertEquals(2.5f, fontScale(host.activity), 0.001f);
        // At 2.5 the increase button is disabled, so 250% is the highest value the page offers.
        assertFalse(page.increaseButton.isEnabled());
    }

    /** Without the permission a button asks for it; once granted in settings, the slider's value is written. */
    @Test
    public void withoutWriteSettingsThePermissionDialogAsksForIt() {
        ToolPagesHost host = new ToolPagesHost();
        TextScalerFragment page = (TextScalerFragment) host.click(R.id.antiGhosting);
        AppOpsManager appOps = host.activity.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS makes the app-ops check report the permission as
        // not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "WriteSettings";
        // Registered for the same action and package: URI the page asks for, so its permission
        // intent resolves to an activity.
        shadowOf(host.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + host.activity.getPackageName())), settings);

        page.increaseButton.performClick();
        OverlayPages.idle();
        // The press is not applied without the permission: the scale stays at 1.0, and a dialog
        // with this tag is expected in the page's child fragment manager.
        assertEquals(1.0f, fontScale(host.activity), 0.001f);
        ScalerWriteSettingsPermissionDialog ask = (ScalerWriteSettingsPermissionDialog)
                page.getChildFragmentManager().findFragmentByTag("TextScalerWriteSettingsPermissionDialog");
        assertNotNull(ask);
        ((AlertDialog) ask.dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OverlayPages.idle();
        // The positive button must start the settings screen for a result, so the test can later
        // hand that result back to the activity.
        ShadowActivity.IntentForResult request = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());

        // The op is granted and the slider is moved to 100 before RESULT_OK comes back. The
        // expected 1.25, shown as 125%, therefore comes from the slider's current value and not
        // from replaying the earlier button press.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        page.slider.setValue(100);
        shadowOf(host.activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1.25f, fontScale(host.activity), 0.001f);
        assertEquals("125%", page.valueText.getText().toString());
    }
}
