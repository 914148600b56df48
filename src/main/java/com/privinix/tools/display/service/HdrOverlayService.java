/*
 * Shows the display's HDR/SDR ratio as a red text overlay that cannot be touched. onCreate builds
 * the text view and window params from the app's "_preferences" store (font, horizontal and
 * vertical gravity, alpha) and adds the view. On API 34+, if the default display reports the
 * ratio, it also registers an HdrListener that runs on the main executor. onStartCommand handles
 * two actions: one resizes the text, the other applies a new style and saves it back to the same
 * keys, so the next onCreate restores it. onDestroy removes the view and unregisters the listener.
 */
package com.privinix.tools.display.service;

import compat.ExecutorCompat;

import concurrent.HandlerExecutor;

import font.FontLoader;

import hdr.HdrListener;

import util.DensityUtil;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.privinix.tools.display.R;

import java.util.concurrent.Executor;

public class HdrOverlayService extends Service {
    public WindowManager windowManager;
    /**
     * A font value equal to this selects the VT323 font; any other value selects the default
     * typeface in bold.
     */
    public static final int DEFAULT_VALUE = 0;
    public AppCompatTextView textView;
    public WindowManager.LayoutParams layoutParams;
    public Display display;
    public HdrListener hdrListener;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize views
        textView = new AppCompatTextView(this);
        textView.setTextColor(Color.RED);
        textView.setShadowLayer(4, 0, 0, Color.DKGRAY);

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // This key uses the same encoding as extra_font below, so a saved style is read back
        // unchanged.
        int font = sharedPreferences.getInt("HDR_SDR_RATIO_KEY_FONT", DEFAULT_VALUE);
        if (textView != null) {
            if (font == DEFAULT_VALUE) {
                textView.setTypeface(FontLoader.load( this, R.font.vt323_regular));
            } else {
                textView.setTypeface(null, Typeface.BOLD);
            }
        }
        // setTextSize(float) takes sp units; 24 matches the default of the text-size action.
        textView.setTextSize(24);
        textView.setPadding(
                DensityUtil.dpToPx(this,8), 0, DensityUtil.dpToPx(this,8), 0);
        // "1.00" is shown until a ratio arrives, and stays if the display cannot report one.
        textView.setText("1.00");

        int sdkInt = Build.VERSION.SDK_INT;

        int overlayType = (sdkInt >= Build.VERSION_CODES.O)
                ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                :  android.view.WindowManager.LayoutParams.TYPE_PHONE;
        int flags = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams = new WindowManager.LayoutParams(
          android.view.WindowManager.LayoutParams.WRAP_CONTENT, // width
          android.view.WindowManager.LayoutParams.WRAP_CONTENT, // height
          overlayType,
          flags,
          PixelFormat.TRANSLUCENT
        );

        // The horizontal and vertical gravities are stored separately and combined with OR. With
        // nothing stored, END | TOP places the text in the top corner on the end side.
        int gravity = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt("HDR_SDR_RATIO_KEY_H_POS", Gravity.END)
                | getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt("HDR_SDR_RATIO_KEY_V_POS", Gravity.TOP);
        layoutParams.gravity = gravity;
        // Zero offsets keep the text flush against the edges chosen by gravity.
        layoutParams.x = 0;
        layoutParams.y = 0;

        float alpha = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getFloat("HDR_SDR_RATIO_KEY_ALPHA", 1.0f);
        layoutParams.alpha = alpha;

        // Initialize WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The view is added before any listener exists, so it is already in place when the first
        // ratio arrives.
        windowManager.addView(textView, layoutParams);

        // isHdrSdrRatioAvailable and the ratio listener methods exist only from API 34.
        if (sdkInt >=  Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowManager wm = getSystemService(WindowManager.class);
            display = wm.getDefaultDisplay();
            if (display.isHdrSdrRatioAvailable()) {
                Executor executor;
                if (sdkInt >= Build.VERSION_CODES.P) {
                    executor = ExecutorCompat.getMainExecutor(this);
                } else {
                    executor = new HandlerExecutor(new Handler(getMainLooper()), 1);
                }
                // The listener is given this service and is kept in a field so onDestroy can
                // unregister the same instance.
                hdrListener = new HdrListener(this);
                display.registerHdrSdrRatioChangedListener(executor, hdrListener);
            } else {
                textView.setText("1.00");
                textView.setTextColor(Color.RED);
            }
        } else {
            textView.setText("1.00");
            textView.setTextColor(Color.RED);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view was added in onCreate, so it is removed through the same window manager.
        if (textView != null) {
            windowManager.removeView(textView);
        }
        // The display keeps its ratio listeners, so this one goes with the service.
        if (hdrListener != null) {
            display.unregisterHdrSdrRatioChangedListener(hdrListener);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart calls this with a null intent, and an intent may have no action; both
        // cases fall through to START_STICKY without changes.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.privinix.tools.display.HDR_UPDATE_TEXT_SIZE":
                    // The size is applied to the view only and is not saved, so a recreated
                    // service goes back to 24.
                    float textSize = intent.getFloatExtra("extra_text_size", 24.0f);
                    if (textView != null) {
                        textView.setTextSize(textSize);
                    }
                    break;
                case "com.privinix.tools.display.HDR_UPDATE_STYLE":
                    int font = intent.getIntExtra("extra_font", DEFAULT_VALUE);

                    float alpha = intent.getFloatExtra("extra_alpha", 1.0f);

                    // These defaults match the ones onCreate uses, so an intent without extras
                    // gives the top-corner, full-alpha layout.
                    int gravityH = intent.getIntExtra("extra_horizontal_position", Gravity.END);

                    int gravityV = intent.getIntExtra("extra_vertical_position", Gravity.TOP);

                    if (textView != null && layoutParams != null) {
                        layoutParams.alpha = alpha;
                        // Vertical and horizontal gravity are combined here in the same way as in
                        // onCreate.
                        layoutParams.gravity = gravityV | gravityH;

                        if (textView != null) {
                            if (font == DEFAULT_VALUE) {
                                textView.setTypeface(FontLoader.load(this, R.font.vt323_regular));
                            } else {
                                textView.setTypeface(null, Typeface.BOLD);
                            }
                        }

                        // Alpha and gravity live in the window params and take effect only after
                        // updateViewLayout; the typeface change applies to the view directly.
                        windowManager.updateViewLayout(textView, layoutParams);

                        // apply() writes the preferences in the background; the new style is
                        // already on screen.
                        SharedPreferences.Editor editor = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).edit();
                        editor.putInt("HDR_SDR_RATIO_KEY_FONT", font)
                                .putFloat("HDR_SDR_RATIO_KEY_ALPHA", alpha)
                                .putInt("HDR_SDR_RATIO_KEY_H_POS", gravityH)
                                .putInt("HDR_SDR_RATIO_KEY_V_POS", gravityV)
                                .apply();
                    }
                    break;
            }
        }
        return Service.START_STICKY;
    }

}
