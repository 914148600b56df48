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
        // The result is the framework AlertDialog with the theme passed as is, so none of
        // MaterialAlertDialogBuilder's rounded background, insets or theme overlay are applied.
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, theme).setTitle(params.title)
                .setMessage(params.message).setView(params.view).setCancelable(params.cancelable)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener);
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        if (params.items != null) {
            builder.setItems(params.items, params.itemClickListener);
        }
        return builder.create();
    }
}
