// Stand-in for androidx.appcompat.app.AlertController.AlertParams: what AlertBuilder puts into the dialog.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public int iconId;
    public CharSequence title, message, positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener, itemClickListener;
    public CharSequence[] items;
    public View view;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
