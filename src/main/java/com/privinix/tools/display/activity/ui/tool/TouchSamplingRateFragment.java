/*
 * Measures the touch sampling rate on a touch area. A TouchSamplingListener on samplingArea
 * receives the touches, and the fragment holds the average and maximum rates, saving them with
 * instance state and restoring them when the view is recreated. roundToRefreshRate floors a
 * measured rate and snaps it to a common rate when it falls just around one. The screen runs
 * either as a page, with window insets padding, or inside a dialog sized from the display metrics.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.display.handlers.ToolBaseFragment;
import app.display.handlers.ClickDispatcher;
import app.display.handlers.ObservableState;
import app.display.handlers.TouchSamplingListener;

import viewcompat.ViewCompat;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.privinix.tools.display.R;

import app.insets.InsetsPaddingListener;

import androidx.appcompat.app.ActionBar;

import util.BundleHelper;

import util.DialogSizing;

public class TouchSamplingRateFragment extends ToolBaseFragment {
    public View samplingArea;
    public TextView avgRateText;
    public View maxRateText;
    /**
     * Zero means not measured yet; onViewStateRestored ignores saved zeros.
     */
    public int avgTouchSamplingRate;
    public final boolean trackingEnabled;
    public int maxTouchSamplingRate;
    /**
     * Registered as a back-press callback for the view lifecycle, so it is removed when the view
     * is destroyed.
     */
    public final ObservableState touchTrackingCallback;

    public TouchSamplingRateFragment() {
        trackingEnabled = true;
        maxTouchSamplingRate = 0;
        touchTrackingCallback = new ObservableState(this);
    }

    /**
     * Calls getClass on the fragment, which throws NullPointerException when it is null. The rate
     * is floored, and each band runs from 2 below to 5 above a target: 61.7 floors to 61 and
     * becomes 60, 123.9 becomes 120, and 57.9 and 100.2 stay 57 and 100.
     */
    public static int roundToRefreshRate(TouchSamplingRateFragment touchSamplingRateFragment, double touchSamplingRate) {
        touchSamplingRateFragment.getClass();
        // Snap the sampling rate to a nearby common rate, without decimal places.
        int result = (int) Math.floor(touchSamplingRate);

        if (result >= 58 && result <= 65) {
            result = 60;
        } else if (result >= 88 && result <= 95) {
            result = 90;
        } else if (result >= 118 && result <= 125) {
            result = 120;
        } else if (result >= 238 && result <= 245) {
            result = 240;
        } else if (result >= 358 && result <= 365) {
            result = 360;
        } else if (result >= 478 && result <= 485) {
            result = 480;
        }

        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        ActionBar actionBar = requireActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        actionBar = requireActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
        }

        View view = inflater.inflate(2131558462, container, false);

        toolbar = view.findViewById(R.id.touchSamplingToolbar);
        // The navigation icon dispatches click code 4 to this fragment.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 4));

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), touchTrackingCallback);

        samplingArea = view.findViewById(R.id.samplingArea);
        // The area is tinted with the color BundleHelper resolves for index 3 on the activity.
        samplingArea.setBackgroundTintList(ColorStateList.valueOf(BundleHelper.resolveColor(requireActivity(), 3)));

        avgRateText = view.findViewById(R.id.avgRateText);
        maxRateText = view.findViewById(R.id.maxRateText);

        View contentLayout = view.findViewById(R.id.coordinatorLayout);

        // Insets padding applies only to the page form; in a dialog the dialog field is set and no
        // listener is installed.
        if (dialog == null) {
            if (getResources().getBoolean(2131034119)) {
                ViewCompat.setOnApplyWindowInsetsListener(contentLayout,
                        new InsetsPaddingListener(20));
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(contentLayout,
                        new InsetsPaddingListener(21));
            }
        }

        samplingArea.setOnTouchListener(new TouchSamplingListener(this));

        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Both rates are written even when zero; the restore side skips zeros.
        outState.putInt("avg_touch_sampling_rate", avgTouchSamplingRate);
        outState.putInt("max_touch_sampling_rate", maxTouchSamplingRate);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // getInt gives 0 for a missing key, so a bundle without the rates leaves the fields
            // and text unchanged.
            int avgTouchSamplingRate = savedInstanceState.getInt("avg_touch_sampling_rate");

            if (avgTouchSamplingRate != 0) {
                this.avgTouchSamplingRate = avgTouchSamplingRate;
                // Only the average updates its text here; the maximum is restored into its field
                // alone.
                avgRateText.setText(String.format(getString(2132017591), this.avgTouchSamplingRate));
            }

            int maxTouchSamplingRate = savedInstanceState.getInt("max_touch_sampling_rate");

            if (maxTouchSamplingRate != 0) {
                this.maxTouchSamplingRate = maxTouchSamplingRate;
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "TouchSamplingRateFragment";
    }

    @Override
    public final String getScreenClass() {
        return "TouchSamplingRateFragment";
    }

    @Override
    public final void showInDialog(Dialog dialog) {
        // In dialog form the toolbar is shown and outside touches do not cancel the dialog;
        // DialogSizing sizes the window from the display metrics with factor 1.0f.
        toolbar.setVisibility(View.VISIBLE);

        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();

        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Set the size of the window.
        DialogSizing.apply(window, metrics, 1.0f);
    }
}
