/*
 * Dialog fragment offering to copy a contact address. onStart logs a screen_view event.
 * onCreateDialog builds a message-only alert. Its positive button goes through ActionClickListener
 * kind 0, which casts the listener's value back to this dialog, copies the address string to the
 * clipboard and shows a toast. The negative button uses NoOpClickListener code 0.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import fragment.BaseDialogFragment;

import util.BundleHelper;

public class EmailMissingDialog extends BaseDialogFragment {

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        final Bundle params = BundleHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "EmailMissingDialog",
                FirebaseAnalytics.Param.SCREEN_CLASS, "EmailMissingDialog");
        FirebaseAnalytics.getInstance(requireActivity()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder is created with the activity as its context.
        final AlertBuilder emailDialog = new AlertBuilder(requireActivity(), 0);

        /* Offers to copy the contact address */
        emailDialog.setMessage(2132017251);
        // Kind 0 makes ActionClickListener cast its value to EmailMissingDialog, so `this` must be
        // the value passed.
        emailDialog.setPositiveButton(2132017250, new ActionClickListener(this, 0));
        emailDialog.setNegativeButton(2132017248, new NoOpClickListener(0));

        return emailDialog.create();
    }
}
