package app.settings.dialog;

import android.content.DialogInterface;

/**
 * Handler for buttons that need no action. Every code, including unknown ones, returns without
 * side effects.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

    /* 0 for the email missing dialog, 1 for the personalized ads dialog; both leave the dismissal to the dialog */
    public final int code;

    public NoOpClickListener(final int code) {
        this.code = code;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // An unknown code behaves like 0.
        switch (code) {
            /* Personalized ads dialog */
            case 1:
                return;
            /* Email missing dialog */
            case 0:
                /* FALLTHROUGH */
            default:
                return;
        }
    }
}
