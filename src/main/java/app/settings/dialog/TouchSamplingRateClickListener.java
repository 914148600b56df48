/*
 * Button handler for TouchSamplingRateSaveDialog. The positive button writes
 * samplingFragment.maxTouchSamplingRate to the default preferences and shows a snackbar, while the
 * negative button discards it. Both reset the fragment's pending rate to 0 and then leave. If the
 * fragment has no shownDialog, they disable touchTrackingCallback and trigger a back press.
 * Otherwise they call dismissDialog(false, false). Both log "sampling_rate_dialog_next" with
 * result "cancel" or "save", even when samplingFragment is null.
 */
package app.settings.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;

public final class TouchSamplingRateClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 marks the negative button. Any other value acts as the positive button.
     */
    public final int which;
    public final TouchSamplingRateSaveDialog dialog;

    public TouchSamplingRateClickListener(final TouchSamplingRateSaveDialog dialog, final int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int whichValue) {
        // A single bundle, filled with the result by whichever branch runs.
        final Bundle params = new Bundle();
        switch (which) {
            /* Negative button */
            case 0:
                if (dialog.samplingFragment != null) {
                    // Resetting to 0 clears the pending measurement, so the rate is discarded.
                    dialog.samplingFragment.maxTouchSamplingRate = 0;
                    if (dialog.samplingFragment.shownDialog == null) {
                        // The callback is disabled first so the dispatched back press skips it and
                        // reaches the next enabled handler, rather than looping back into this
                        // callback.
                        dialog.samplingFragment.touchTrackingCallback.setEnabled(false);
                        dialog.samplingFragment.requireActivity().getBackPressedDispatcher().onBackPressed();
                    } else {
                        dialog.samplingFragment.dismissDialog(false, false);
                    }
                }
                params.putString(
                        "result", "cancel");

                // The concatenation gives the event name "sampling_rate_dialog_next", the same
                // name used by the positive branch.
                dialog.analytics.logEvent("sampling_rate_dialog_" + "next", params);
                break;

            /* Positive button */
            default:
                if (dialog.samplingFragment != null) {
                    final SharedPreferences prefs =
                            PreferenceManager
                                    .getDefaultSharedPreferences(
                                            dialog.samplingFragment.requireActivity());
                    // The fragment's value is saved before the reset below. Resetting first would
                    // store 0. The value comes from the fragment, not from the dialog's
                    // maxSamplingRate.
                    prefs.edit()
                            .putInt(
                                    "MAX_TOUCH_SAMPLING_RATE_KEY",
                                    dialog.samplingFragment.maxTouchSamplingRate)
                            .apply();
                    dialog.samplingFragment.maxTouchSamplingRate = 0;
                    final Snackbar snackbar =
                            Snackbar.make(
                                    dialog.samplingFragment.requireActivity()
                                            .findViewById(2131361986),
                                    2132017595);
                    if (!dialog.samplingFragment.getResources().getBoolean(2131034119)) {
                        snackbar.adjustStyle();
                    }
                    // The confirmation snackbar is shown before the screen is left.
                    snackbar.show();
                    // The same exit logic as the negative branch, run after saving.
                    if (dialog.samplingFragment.shownDialog == null) {
                        dialog.samplingFragment.touchTrackingCallback.setEnabled(false);
                        dialog.samplingFragment.requireActivity().getBackPressedDispatcher().onBackPressed();
                    } else {
                        dialog.samplingFragment.dismissDialog(false, false);
                    }
                }
                params
                        .putString(
                                "result", "save");

                dialog.analytics.logEvent("sampling_rate_dialog_" + "next", params);
                break;
        }
    }
}
