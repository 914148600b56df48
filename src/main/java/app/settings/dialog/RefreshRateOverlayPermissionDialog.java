/*
 * Dialog fragment asking for the overlay permission that refresh-rate access needs. onStart logs a
 * screen_view event. onCreateDialog builds an icon alert whose positive button reports result 1
 * through `listener` via RefreshRateClickListener, and whose negative button does nothing. The
 * host must set `listener` first, or the positive result goes nowhere.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import fragment.BaseDialogFragment;

import util.BundleHelper;

public class RefreshRateOverlayPermissionDialog extends BaseDialogFragment {

    /**
     * Assigned by the host that shows the dialog. If it is null, the positive button reports
     * nothing.
     */
    public OverlayResultListener listener;

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        // Screen name and screen class are the same fixed string for this dialog.
        final Bundle params = BundleHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "RefreshRateOverlayPermissionDialog",
                FirebaseAnalytics.Param.SCREEN_CLASS, "RefreshRateOverlayPermissionDialog");
        FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertBuilder alertDialogBuilder =
                new AlertBuilder(requireActivity(),
                        2132083396);
        // The icon is set directly in the builder params before the dialog is created.
        alertDialogBuilder.params.iconId = 2131231006;

        /*
         * Overlay permission needed to access refresh rate
         */
        alertDialogBuilder.setTitle(2132017497);
        alertDialogBuilder.setMessage(2132017495);
        // 1 makes RefreshRateClickListener take its positive branch, and 0 its negative branch.
        alertDialogBuilder.setPositiveButton(2132017493, new RefreshRateClickListener(this, 1));
        alertDialogBuilder.setNegativeButton(2132017492, new RefreshRateClickListener(this, 0));

        return alertDialogBuilder.create();
    }
}
