/*
 * Dialog asking whether to save a measured maximum touch sampling rate. The caller sets
 * maxSamplingRate and samplingFragment. onCreateDialog inflates a custom view and keeps its
 * summary TextView. onStart formats the rate into that view, which works because onCreateDialog
 * runs before onStart in the fragment lifecycle. The rate survives recreation through the saved
 * instance bundle. Both buttons go to TouchSamplingRateClickListener, which works on
 * samplingFragment.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.activity.ui.tool.TouchSamplingRateFragment;

import compat.DialogParams;

import fragment.BaseDialogFragment;

public class TouchSamplingRateSaveDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateDialog and filled in onStart.
     */
    public TextView summaryView;
    public FirebaseAnalytics analytics;

    /**
     * Set by the caller. The button listener reads and writes the fragment's own pending rate
     * through it.
     */
    public TouchSamplingRateFragment samplingFragment;
    /**
     * 0 means no rate was given. It is shown in the summary and kept across recreation.
     */
    public int maxSamplingRate = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireActivity());
    }

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        // The rate is formatted into a string resource with the default locale. For example, 240
        // replaces the format's number placeholder.
        summaryView.setText(
                String.format(getString(2132017591), maxSamplingRate));
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TouchSamplingRateSaveDialog");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TouchSamplingRateSaveDialog");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved so a rotation shows the same rate, even though the caller sets it only once.
        outState.putInt("max_touch_sampling_rate", maxSamplingRate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        /* Restore the max sampling rate after recreation */
        if (savedInstanceState != null) {
            final int maxRate = savedInstanceState.getInt("max_touch_sampling_rate");
            // Only a non-zero saved value is restored. A saved 0 leaves the field as it is.
            if (maxRate != 0) {
                maxSamplingRate = maxRate;
            }
        }

        final AlertBuilder savingDialog =
                new AlertBuilder(requireActivity(),
                        2132083396);
        final View dialogView =
                requireActivity().getLayoutInflater().inflate(2131558551, null);

        final DialogParams params = savingDialog.params;
        params.view = dialogView;
        params.positiveText = getString(2132017594);
        params.positiveListener = new TouchSamplingRateClickListener(this, 1);
        params.negativeText = getString(2132017592);
        params.negativeListener = new TouchSamplingRateClickListener(this, 0);

        // Looked up in the inflated custom view, not in the dialog, because the dialog is created
        // only on the next line.
        summaryView = (TextView) dialogView.findViewById(2131362242);

        return savingDialog.create();
    }
}
