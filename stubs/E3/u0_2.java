// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter: setText that skips unchanged text.
package E3;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class u0_2 {
    public static void o(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
