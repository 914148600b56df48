// Stand-in for TextInputLayout's clear-text end-icon delegate (compile-only).
package textinput;

import android.widget.EditText;

public class ClearTextEndIcon {
    public EditText editText;

    public void refreshIconState() {
    }
}
