/*
 * Shows a floating brightness control as a system overlay window owned by a service. attach
 * inflates the view, registers the settings receiver, fills the seek bar and auto-brightness
 * toggle from system settings, and adds the window. On API 28 and later the slider and the stored
 * setting use different scales, so setBrightness and getBrightnessLevel convert between them with
 * a curve and its inverse. Both conversions use the maximum that getMaxBrightness writes into
 * BrightnessRange.maxLevel. showPanel and showFade slide the panel in and out towards whichever
 * half of the screen the window sits on, and showPanel schedules hideTask on a main-thread handler
 * three seconds later. attach must run before the other helpers, since they use the views,
 * layoutParams and tasks it creates.
 */
package app.brightness;

import config.BrightnessRange;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatToggleButton;

import app.display.ViewUtil;
import app.display.SeekBarUtil;
import app.display.handlers.ClickDispatcher;
import app.display.handlers.ToggleListener;

import util.DensityUtil;
import receivers.ReceiverUtil;

import com.privinix.tools.display.service.BrightnessFloatingViewService;
import com.privinix.tools.display.view.VerticalSeekBar;

import java.util.Objects;

public final class BrightnessOverlay {
    public static final long longPressTimeout;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread; showPanel clears every
     * pending callback and message on it before rescheduling.
     */
    public final Handler handler;
    public View overlayView;
    public BrightnessFloatingViewService service;
    public WindowManager windowManager;
    /**
     * Pixel width used both to place a right-edge window 48 dp from the right and to decide which
     * side the panel slides from.
     */
    public int screenWidth = 0;
    /**
     * Multiplied by yRatio in the configuration receiver to place the window vertically.
     */
    public float screenHeight = 0.0f;
    public short edgeSide = 0; // 0: left edge, otherwise right edge
    public View panelView;
    public VerticalSeekBar brightnessSeekBar;
    public View fadeView;
    public AppCompatToggleButton autoBrightnessToggle;
    /**
     * Vertical position as a fraction of screen height, 0.5 by default, so the window keeps its
     * relative height when the screen size changes.
     */
    public float yRatio;
    public WindowManager.LayoutParams layoutParams;
    public final int touchSlop;
    /**
     * Set true by showPanel; showFade does nothing while it is false.
     */
    public boolean panelShown = false;
    /**
     * Recreated on every attach; showPanel posts it three seconds after opening the panel.
     */
    public ActionRunnable hideTask;
    public ActionRunnable fadeTask;
    /**
     * Kind 0 selects the branch that rebuilds this overlay; this same instance is unregistered and
     * registered again on each rebuild.
     */
    public final ScreenEventReceiver settingsReceiver = new ScreenEventReceiver(this, 0);

    static {
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * Touch slop comes from the service context, so it matches that display's density; views and
     * window params are not created until attach.
     */
    public BrightnessOverlay(BrightnessFloatingViewService brightnessFloatingViewService) {
        this.service = brightnessFloatingViewService;
        this.touchSlop = ViewConfiguration.get(brightnessFloatingViewService).getScaledTouchSlop();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static void setBrightness(BrightnessOverlay brightnessOverlay, int i) {
        // getClass() on the argument throws NullPointerException for a null overlay before
        // anything else runs.
        brightnessOverlay.getClass();
        // Clamps to [1, max]; with max 255 a slider value of 300 becomes 255 and 0 becomes 1.
        if (i > getMaxBrightness()) {
            i = getMaxBrightness();
        }
        if (i < 1) {
            i = 1;
        }
        // Without WRITE_SETTINGS the value is not stored and the permission screen opens instead,
        // so the user must move the slider again after granting.
        if (!Settings.System.canWrite(brightnessOverlay.service)) {
            brightnessOverlay.requestWriteSettings();
        } else {
            ContentResolver contentResolver = brightnessOverlay.service.getContentResolver();
            if (Build.VERSION.SDK_INT >= 28) {
                // Map the slider position back to a stored value through an HLG-style curve
                int maxBrightness = getMaxBrightness();
                // getMaxBrightness above has already refreshed maxLevel. With max 255, slider 128
                // gives ratio 0.502; the exponential branch yields 1.008, /12 = 0.084, ×254 + 1
                // rounds to 22. Slider 64 uses the square branch: 0.252/12 × 254 + 1 rounds to 6.
                // Slider 255 reaches 12/12 and stores 255.
                float ratio = (i - 0.0f) / (BrightnessRange.maxLevel - 0.0f);
                i = Math.round((maxBrightness - 1) * ((ratio <= 0.5f ? (ratio / 0.5f) * (ratio / 0.5f) : ((float) Math.exp((ratio - 0.5599107f) / 0.17883277f)) + 0.28466892f) / 12.0f) + 1.0f);
            }
            // Below API 28 the clamped slider value is written unchanged.
            Settings.System.putInt(contentResolver, "screen_brightness", i);
        }
    }

    /**
     * The panel fades to 0.95 alpha while sliding 48 dp in from the nearer side. The window counts
     * as left when its x is below half of (screen width − 48 dp); at 1080 px wide and 3× density
     * the threshold is 468 px.
     */
    public static void showPanel(BrightnessOverlay brightnessOverlay) {
        brightnessOverlay.syncSeekBar();
        brightnessOverlay.panelView.setVisibility(View.VISIBLE);
        brightnessOverlay.panelView.setAlpha(0.0f);
        ObjectAnimator.ofFloat(brightnessOverlay.panelView, "alpha", 0.95f).setDuration(180L).start();
        if (brightnessOverlay.layoutParams.x < (brightnessOverlay.screenWidth - DensityUtil.dpToPx(brightnessOverlay.service, 48.0f)) / 2) {
            brightnessOverlay.panelView.setTranslationX(-DensityUtil.dpToPx(brightnessOverlay.service, 48.0f));
        } else {
            brightnessOverlay.panelView.setTranslationX(DensityUtil.dpToPx(brightnessOverlay.service, 48.0f));
        }
        ObjectAnimator duration = ObjectAnimator.ofFloat(brightnessOverlay.panelView, "translationX", 0.0f).setDuration(180L);
        duration.setInterpolator(new AccelerateDecelerateInterpolator());
        duration.start();
        // The fade view fades out over the same 180 ms, and HideAnimatorListener kind 0 receives
        // the end of that fade.
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(brightnessOverlay.fadeView, "alpha", 0.0f).setDuration(180L);
        duration2.addListener(new HideAnimatorListener(brightnessOverlay, 0));
        duration2.start();
        brightnessOverlay.panelShown = true;
        // Clearing everything first means repeated opens leave a single pending hide, three
        // seconds after the last call.
        brightnessOverlay.handler.removeCallbacksAndMessages(null);
        brightnessOverlay.handler.postDelayed(brightnessOverlay.hideTask, 3000L);
    }

    /**
     * Every path also writes BrightnessRange.maxLevel, which the curve conversions read right
     * after calling this.
     */
    public static int getMaxBrightness() {
        // Fixed maximum for this device model
        if (Objects.equals(Build.PRODUCT, "marble") && Objects.equals(Build.BRAND, "Redmi")) {
            BrightnessRange.maxLevel = 127;
            return 127;
        }
        try {
            Resources system = Resources.getSystem();
            // Reads the framework's configured setting maximum. Identifier 0 means the resource
            // does not exist, and any exception falls through to 255 just like a missing resource.
            int identifier = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (identifier != 0) {
                return BrightnessRange.maxLevel = system.getInteger(identifier);
            }
        } catch (Exception unused) {
        }
        BrightnessRange.maxLevel = 255;
        return 255;
    }

    public final void requestWriteSettings() {
        // Opens the system screen that grants this package write-settings access; NEW_TASK is
        // required because the context is a service, not an activity.
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + this.service.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no activity handles the intent, a long toast asks the user to find the setting
        // manually.
        if (intent.resolveActivity(this.service.getPackageManager()) != null) {
            this.service.startActivity(intent);
        } else {
            Toast.makeText(this.service, "This device does not support the standard way to grant WRITE_SETTINGS permission. Please find the setting manually.", Toast.LENGTH_LONG).show();
        }
    }

    public final void showFade() {
        // Runs only while the panel is shown and the fade view is not already visible, so repeated
        // calls do not restart the animations.
        if (this.panelShown && this.fadeView.getVisibility() != View.VISIBLE) {
            this.fadeView.setVisibility(View.VISIBLE);
            this.fadeView.setAlpha(0.0f);
            ObjectAnimator.ofFloat(this.fadeView, "alpha", 0.75f).setDuration(100L).start();
            // The panel fades out over 220 ms and slides 48 dp back towards the side that
            // showPanel chose; HideAnimatorListener kind 1 receives the end of the fade.
            ObjectAnimator duration = ObjectAnimator.ofFloat(this.panelView, "alpha", 0.0f).setDuration(220L);
            duration.addListener(new HideAnimatorListener(this, 1));
            ObjectAnimator duration2 = ObjectAnimator.ofFloat(this.panelView, "translationX", this.layoutParams.x < (this.screenWidth - DensityUtil.dpToPx(this.service, 48.0f)) / 2 ? -DensityUtil.dpToPx(this.service, 48.0f) : DensityUtil.dpToPx(this.service, 48.0f)).setDuration(220L);
            duration2.setInterpolator(new AccelerateDecelerateInterpolator());
            duration2.start();
            duration.start();
        }
    }

    /**
     * With reattach false, default layoutParams are built: left edge, half screen height.
     * With reattach true, the existing layoutParams, yRatio and edgeSide are reused, so they
     * must already exist. settingsReceiver is registered on every call, so it must be unregistered
     * before calling again.
     */
    public final void attach(boolean reattach) {
        // Tasks are rebuilt on each attach, including the reattach that the configuration receiver
        // triggers.
        this.hideTask = new ActionRunnable(this, 0);
        this.fadeTask = new ActionRunnable(this, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Both actions reach the same receiver branch, which rebuilds the overlay without checking
        // which action arrived.
        ReceiverUtil.registerReceiverCompat(this.service, this.settingsReceiver, intentFilter, 4);
        this.windowManager = (WindowManager) this.service.getSystemService("window");
        // A fresh view tree is inflated on every call, so every view field is replaced.
        this.overlayView = LayoutInflater.from(new ContextThemeWrapper(this.service.getApplicationContext(), 2132083259)).inflate(2131558449, null);
        this.panelView = this.overlayView.findViewById(2131361984);
        this.brightnessSeekBar = (VerticalSeekBar) this.overlayView.findViewById(2131361938);
        this.fadeView = this.overlayView.findViewById(2131361937);
        this.autoBrightnessToggle = (AppCompatToggleButton) this.overlayView.findViewById(2131361915);
        this.overlayView.setVisibility(View.VISIBLE);
        this.overlayView.setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= 29) {
            ViewUtil.applyApi29Settings(this.overlayView);
        }
        // On reattach, layoutParams keeps the x and y that the configuration receiver just
        // computed.
        if (!reattach) {
            this.layoutParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= 26) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            this.layoutParams.flags = 262184;
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.gravity = 8388659;
            this.layoutParams.x = 0;
            // Starts vertically centred, matching yRatio 0.5.
            this.layoutParams.y = this.service.getResources().getDisplayMetrics().heightPixels / 2;
            this.yRatio = 0.5f;
            this.edgeSide = 0;
        }
        this.overlayView.setOnClickListener(new ClickDispatcher(this, 6));
        this.overlayView.setOnLongClickListener(new LongClickListener(this));
        this.overlayView.setOnTouchListener(new DragTouchListener(this));
        // The slider range equals the device maximum, so slider and stored value share one range
        // even though the curve maps between them.
        this.brightnessSeekBar.setMax(getMaxBrightness());
        // Progress is set before the change listener is attached, so filling in the initial value
        // does not pass through SeekBarListener and write back to settings.
        syncSeekBar();
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        AppCompatToggleButton appCompatToggleButton = this.autoBrightnessToggle;
        ContentResolver contentResolver = this.service.getContentResolver();
        boolean manualMode;
        // The toggle is checked for any mode other than manual; a missing setting counts as not
        // manual, so the toggle then starts checked.
        try {
            manualMode = Settings.System.getInt(contentResolver, "screen_brightness_mode") == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            manualMode = false;
        }
        appCompatToggleButton.setChecked(!manualMode);
        // Attached after setChecked for the same reason as the seek bar listener.
        this.autoBrightnessToggle.setOnCheckedChangeListener(new ToggleListener(this, 2));
        try {
            // If the window cannot be added, a short toast is shown and the fade animation below
            // still runs.
            this.windowManager.addView(this.overlayView, this.layoutParams);
        } catch (Exception unused) {
            Toast.makeText(this.service, this.service.getString(2132017479), Toast.LENGTH_SHORT).show();
        }
        this.fadeView.setVisibility(View.VISIBLE);
        // The fade view is made visible and animated to full vertical scale over 100 ms;
        // AnimatorAdapter receives the end.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.fadeView, "scaleY", 1.0f).setDuration(100L);
        duration.addListener(new AnimatorAdapter(this));
        duration.start();
    }

    // Stored brightness value converted to a slider position through an HLG-style curve
    public final int getBrightnessLevel() {
        // Below API 28 the stored value is used directly as the slider position.
        if (Build.VERSION.SDK_INT < 28) {
            return readBrightness();
        }
        int i = readBrightness();
        int maxBrightness = getMaxBrightness();
        float f = i;
        float f2 = 12.0f * ((f - 1.0f) / (maxBrightness - 1.0f));
        float log = f2 <= 1.0f ? ((float) Math.sqrt(f2)) * 0.5f : (((float) Math.log(f2 - 0.28466892f)) * 0.17883277f) + 0.5599107f;
        // maxLevel is current because getMaxBrightness ran just above.
        int maxLevel = BrightnessRange.maxLevel;
        return Math.round((maxLevel - 0.0f) * log + 0.0f);
    }

    public final int readBrightness() {
        // Falls back to half the maximum when the setting is absent, e.g. 127 for a maximum of
        // 255.
        return Settings.System.getInt(this.service.getContentResolver(), "screen_brightness", getMaxBrightness() / 2);
    }

    public final void syncSeekBar() {
        // From API 24 the curve-mapped level is set through SeekBarUtil; earlier releases set the
        // raw stored value directly.
        if (Build.VERSION.SDK_INT >= 24) {
            SeekBarUtil.setProgressCompat(this.brightnessSeekBar, getBrightnessLevel());
        } else {
            this.brightnessSeekBar.setProgress(readBrightness());
        }
    }
}
