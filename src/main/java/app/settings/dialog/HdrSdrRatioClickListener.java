/*
 * Button listener for HdrSdrRatioOverlayPermissionDialog. The positive instance sends result 3 to
 * the dialog's listener, and the negative instance does nothing.
 */
package app.settings.dialog;

import android.content.DialogInterface;

public final class HdrSdrRatioClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 marks the negative button. Any other value acts as the positive button.
     */
    public final int which;
    public final HdrSdrRatioOverlayPermissionDialog dialog;

    public HdrSdrRatioClickListener(final HdrSdrRatioOverlayPermissionDialog dialog, final int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The parameter `which` hides the field, so `this.which` is needed to pick the button role
        // rather than the tapped index.
        switch (this.which) {
            /* Negative button */
            case 0:
                break;
            /* Positive button */
            default:
                if (this.dialog.listener != null) {
                    this.dialog.listener.notifyResult(3);
                }
                break;
        }
    }
}
