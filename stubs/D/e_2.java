// Stand-in for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams: R = percent width, G = dimension ratio ("H,w:h"), F = vertical bias (negative: use layout_gravity).
package D;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    public float R;
    public String G;
    public float F = -1f;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(FrameLayout.LayoutParams source) {
        super(source);
    }
}
