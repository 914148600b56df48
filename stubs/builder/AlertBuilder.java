// Stand-in for MaterialAlertDialogBuilder: builds a platform AlertDialog.
package builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import compat.DialogParams;

public class AlertBuilder {
    public final DialogParams params;
    public final int theme;

    public AlertBuilder(Context context, int theme) {
        this.theme = theme;
        params = new DialogParams(context);
    }

    public AlertBuilder setTitle(int resId) {
        params.title = params.context.getText(resId);
        return this;
    }

    public AlertBuilder setMessage(int resId) {
        params.message = params.context.getText(resId);
        return this;
    }

    public AlertBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(resId);
        params.positiveListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(resId);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        DialogParams p = params;
        AlertDialog.Builder b = new AlertDialog.Builder(p.context, theme).setTitle(p.title).setMessage(p.message)
                .setView(p.view).setCancelable(p.cancelable)
                .setPositiveButton(p.positiveText, p.positiveListener)
                .setNegativeButton(p.negativeText, p.negativeListener);
        if (p.iconId != 0) {
            b.setIcon(p.iconId);
        }
        if (p.items != null) {
            b.setItems(p.items, p.itemClickListener);
        }
        return b.create();
    }
}
