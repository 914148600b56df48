/*
 * Button listener for BrightnessOverlayPermissionDialog. The positive instance sends result 2 to
 * the dialog's listener, and the negative instance does nothing.
 */
package app.settings.dialog;

import android.content.DialogInterface;

public final class BrightnessOverlayClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 marks the negative button. Any other value acts as the positive button.
     */
    public final int which;
    public final BrightnessOverlayPermissionDialog dialog;

    public BrightnessOverlayClickListener(final BrightnessOverlayPermissionDialog dialog, final int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int index) {
        switch (which) {
            /* Negative button */
            case 0:
                break;
            /* Positive button */
            default:
                // The listener is set by the host. If it is null, the tap reports nothing.
                if (this.dialog.listener != null) {
                    this.dialog.listener.notifyResult(2);
                }
                break;
        }
    }
}
