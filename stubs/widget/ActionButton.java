// Stand-in for androidx.appcompat.widget.AppCompatButton.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain platform Button, without AppCompat tinting.
 */
public class ActionButton extends Button {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
