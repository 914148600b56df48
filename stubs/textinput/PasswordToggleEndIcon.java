// Stand-in for TextInputLayout's password-toggle end-icon delegate (compile-only).
package textinput;

import android.widget.EditText;

public class PasswordToggleEndIcon {
    public EditText editText;

    public void refreshIconState() {
    }
}
