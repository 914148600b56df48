// Stand-in for androidx.appcompat.widget.AppCompatToggleButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Ignores AppCompat background-tint attributes.
 */
public class AppCompatToggleButton extends ToggleButton {
    public AppCompatToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
