// Stand-in for androidx.appcompat.widget.AppCompatCheckBox.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A plain platform CheckBox, without AppCompat tinting.
 */
public class StyledCheckBox extends CheckBox {
    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
