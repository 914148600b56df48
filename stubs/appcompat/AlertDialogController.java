// Stand-in for androidx.appcompat.app.AlertController's button state (compile-only: dialogs here are framework AlertDialogs).
package appcompat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertDialogController {
    public View positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public Handler handler;
    public DialogInterface dialogInterface;
}
