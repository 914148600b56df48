/*
 * Dialog fragment asking for the write-settings permission that text scaling needs. onStart logs a
 * screen_view event. onCreateDialog builds an icon alert wired to
 * ScalerWriteSettingsClickListener, with 1 for positive and 0 for negative. It keeps a reference
 * to a TextScalerFragment that the caller must set. The negative button and onCancel both call its
 * refreshScale, and the positive button launches the settings screen from it.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;

import fragment.BaseDialogFragment;

import util.BundleHelper;

public class ScalerWriteSettingsPermissionDialog extends BaseDialogFragment {

    /**
     * Set by the caller before showing. If it is null, both buttons and cancel do nothing to the
     * scaler.
     */
    public TextScalerFragment fragment;

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        final Bundle params = BundleHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "ScalerWriteSettingsPermissionDialog",
                FirebaseAnalytics.Param.SCREEN_CLASS, "ScalerWriteSettingsPermissionDialog");
        FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertBuilder alertDialogBuilder =
                new AlertBuilder(requireActivity(),
                        2132083396);
        // The icon goes straight into the builder params.
        alertDialogBuilder.params.iconId = 2131231016;

        /*
         * Write settings permission needed to scale font
         */
        alertDialogBuilder.setTitle(2132017548);
        alertDialogBuilder.setMessage(2132017546);
        // 1 selects the settings-launch branch, and 0 the refresh branch.
        alertDialogBuilder.setPositiveButton(2132017544, new ScalerWriteSettingsClickListener(this, 1));
        alertDialogBuilder.setNegativeButton(2132017542, new ScalerWriteSettingsClickListener(this, 0));

        return alertDialogBuilder.create();
    }

    /**
     * Cancelling, for example with back or an outside tap, is handled like the negative button.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.fragment != null) {
            fragment.refreshScale();
        }
    }
}
