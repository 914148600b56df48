/*
 * Button handler for ScalerWriteSettingsPermissionDialog. The negative button asks the owning
 * TextScalerFragment to refresh its scale. The positive button opens the system's write-settings
 * screen for this app, started from that fragment with request code 3. If no activity can handle
 * the request, it tells the user instead: a toast up to API 28 and a snackbar above. Both branches
 * do nothing when the dialog's fragment reference is null.
 */
package app.settings.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

public final class ScalerWriteSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 marks the negative button. Any other value acts as the positive button.
     */
    public final int which;
    public final ScalerWriteSettingsPermissionDialog dialog;

    public ScalerWriteSettingsClickListener(final ScalerWriteSettingsPermissionDialog dialog, final int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.which) {
            /* Negative button */
            case 0:
                // The dialog's onCancel runs the same refresh, so declining and cancelling both
                // update the fragment.
                if (this.dialog.fragment != null) {
                    this.dialog.fragment.refreshScale();
                }
                break;
            /* Positive button */
            default:
                if (this.dialog.fragment != null) {
                    final Fragment f = this.dialog.fragment;
                    // A "package:" URI followed by this app's package name points the settings
                    // screen at this app's own entry.
                    final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + f.requireContext().getPackageName()));

                    /* Check if the intent can be handled before launching */
                    if (intent.resolveActivity(f.requireActivity().getPackageManager()) != null) {
                        // Started on the fragment, so the result comes back to that fragment's
                        // onActivityResult with request code 3.
                        f.startActivityForResult(intent, 3);
                    } else {
                        /* Toast up to API 28, snackbar above */
                        if (Build.VERSION.SDK_INT <= 28) {
                            Toast.makeText(f.requireContext(), 2132017543,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            final Snackbar snackbar =
                                    Snackbar.make(
                                            f.getActivity()
                                                    .findViewById(2131361986),
                                            2132017543);
                            // The snackbar style is adjusted only when the boolean resource is
                            // false.
                            if (! f.getResources().getBoolean(2131034119)) {
                                snackbar.adjustStyle();
                            }
                            snackbar.show();
                        }
                    }
                }
                break;
        }
    }
}
