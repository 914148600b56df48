// Stand-in for the switch of the personalized-ads dialog (an AppCompat SwitchCompat subclass).
package widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;

public class SettingSwitch extends SwitchCompat {
    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
