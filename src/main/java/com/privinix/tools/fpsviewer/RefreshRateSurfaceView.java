/*
 * A translucent SurfaceView that keeps a repeating RefreshRateTask running while its surface
 * exists. surfaceCreated sets running, takes the lowest supported display refresh rate, and
 * schedules the task on a single-thread executor at that rate's frame interval. surfaceDestroyed
 * clears running and shuts the executor down. The paint's font, size, alpha and shadow are set
 * through setters.
 */
package com.privinix.tools.fpsviewer;

import surface.SurfaceFrameRateSetter;

import tasks.RefreshRateTask;

import font.FontLoader;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RefreshRateSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    //刷新任务
    public ScheduledExecutorService executor;
    //是否在运行
    public volatile Boolean running;

    public final SurfaceHolder holder;

    public final Paint paint;

    public Canvas canvas;

    public final WindowManager windowManager;

    public final ArgbEvaluator colorEvaluator;

    public int textSize = 0;

    public float textAlpha = 1;

    public boolean visible = true;

    public final DecimalFormat formatter = new DecimalFormat("#");

    public RefreshRateSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        holder = getHolder();

        holder.addCallback(this);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // textSize starts at 0, so the text has zero size until setTextSize is called.
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        colorEvaluator = new ArgbEvaluator();
        setTextFont(0);

        paint.setColor(Color.GREEN);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setKeepScreenOn(false);

    }

    public void setTextAlpha(float alpha) {
        this.textAlpha = alpha;
        // alpha is scaled from 0..1 to the 0..255 range that Paint uses; for example, 0.5 becomes
        // 127.
        paint.setAlpha((int) (textAlpha * 255));
    }

    public void setTextFont(int fontIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Index 0 loads a font through FontLoader, and any other index uses the default
            // typeface. Below API 26 the typeface is not changed.
            if (fontIndex == 0) {
                paint.setTypeface(FontLoader.getFont(getContext(), 2131296256));
            } else paint.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setTextSize(int sp) {
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources()
                .getDisplayMetrics());
        float blur = textSize / 20f;
        // Blur is one twentieth of the pixel size, capped at 6: 60 px text gives 3, and 200 px
        // text gives 6.
        if (blur > 6) blur = 6;
        paint.setTextSize(textSize > 0 ? textSize : 1);
        paint.setShadowLayer(blur, 0, 0, 0x90000000);
    }

    /**
     * 设置显示与隐藏
     **/
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // make surfaceview transparent
        holder.setFormat(PixelFormat.TRANSLUCENT);
        running = true;
        float[] rates = windowManager.getDefaultDisplay().getSupportedRefreshRates();
        // After an ascending sort, rates[0] is the lowest supported refresh rate.
        Arrays.sort(rates);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SurfaceFrameRateSetter.setFrameRate(holder.getSurface(), (int) rates[0]);
        }
        int refreshRate = (int) rates[0];
        refreshRate = refreshRate < 1 ? 1 : refreshRate;
        refreshRate = refreshRate > 240 ? 240 : refreshRate;
        executor = Executors.newSingleThreadScheduledExecutor();
        // The delay between runs is the frame interval in whole milliseconds: 60 Hz gives 1000/60
        // = 16 ms. Clamping the rate to 1..240 keeps the divisor nonzero.
        executor.scheduleWithFixedDelay(new RefreshRateTask(this, 4), 0, 1000 / refreshRate, TimeUnit
                .MILLISECONDS);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        //清除刷新任务
        running = false;
        // The executor is null if the surface is destroyed before one was created. shutdown lets a
        // run already in progress finish but starts no new runs.
        if (executor != null) executor.shutdown();
    }
}
