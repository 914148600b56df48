// Stand-in for androidx.appcompat.widget.AppCompatSpinner.DropdownPopup (compile-only).
package widget;

import android.widget.ListAdapter;
import android.widget.Spinner;

public class SpinnerListPopup extends ListPopup {
    public Spinner spinner;
    public ListAdapter adapter;
}
