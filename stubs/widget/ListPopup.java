// Stand-in for androidx.appcompat.widget.ListPopupWindow (compile-only).
package widget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow popupWindow;
    public ListView listView;

    public void dismiss() {
        // Unlike ListPopupWindow, keeps listView set.
        popupWindow.dismiss();
    }
}
