// Stand-in for androidx.appcompat.widget.AppCompatSeekBar.
package p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class F_2 extends SeekBar {
    public F_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
