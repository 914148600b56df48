/*
 * Shows an HDR test image in a tool screen. On API 34 and above it also shows a badge and posts an
 * HdrSdrRatioUpdater to a handler. onWindowReady enables HDR on the given window on API 26 and
 * above. onDestroyView turns wide color gamut off on z0's window when z0 is set, or on the
 * activity window otherwise, and then cancels all pending handler work.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.hdr.HdrSdrRatioUpdater;

import colormode.WindowColorHelper;
import app.display.handlers.ClickDispatcher;
import app.display.handlers.ToolBaseFragment;

import app.insets.InsetsPaddingListener;

import viewcompat.ViewCompat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.privinix.tools.display.R;

public class HDRFragment extends ToolBaseFragment {

    public View hdrBadge;

    public AppCompatTextView infoText;

    /**
     * Handler() binds to the looper of the thread that creates the fragment. Every updater post
     * goes through this one handler, so onDestroyView can cancel them all in a single call.
     */
    public final Handler handler = new Handler();

    /**
     * Default display of the activity, fetched again each time the view is created.
     */
    public Display display;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        View root = inflater.inflate(R.layout.layout_hdr, container, false);
        toolbar = root.findViewById(R.id.hdr_toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 2));
        View body = root.findViewById(R.id.hdr_body);
        // Insets padding is installed only when z0 is null. The listener index is 11 on
        // wider-than-tall devices and 12 otherwise.
        if (z0 == null) {
            if (getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(11));
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(body, new InsetsPaddingListener(12));
            }
        }
        display = requireActivity().getWindowManager().getDefaultDisplay();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gradient_souces);
        ((ImageView)root.findViewById(R.id.hdr_img)).setImageBitmap(icon);
        infoText = root.findViewById(R.id.hdr_text);
        hdrBadge = root.findViewById(R.id.hdr_black_badge);
        // The HDR/SDR ratio needs API 34. Below that the badge is hidden and nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            hdrBadge.setVisibility(View.VISIBLE);
            HdrSdrRatioUpdater ratioUpdater = new HdrSdrRatioUpdater(this, 1);
            handler.post(ratioUpdater);
        } else {
            hdrBadge.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public final String getScreenClass() {
        return "HDRFragment";
    }

    @Override
    public final String getScreenName() {
        return "HDRFragment";
    }

    @Override
    public final void onWindowReady(Window window) {
        // Requires both API 26 or higher and a non-null window. Otherwise the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && window != null)
            WindowColorHelper.enableHdrWindow(window);
    }

    @Override
    public final void onDestroyView() {
        // Wide color gamut is turned off on the same window that onWindowReady may have changed:
        // z0's window when set, otherwise the activity's.
        if (z0 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowColorHelper.disableWideColorGamut(z0.getWindow());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowColorHelper.disableWideColorGamut(requireActivity().getWindow());
        }
        // Clearing the queue before super.onDestroyView stops a still-pending HdrSdrRatioUpdater from running
        // after the view is gone.
        handler.removeCallbacksAndMessages(null); // Remove all pending callbacks and messages
        super.onDestroyView();
    }

}
