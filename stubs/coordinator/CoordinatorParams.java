// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams: behavior is created from app:layout_behavior.
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privinix.tools.display.R;

public class CoordinatorParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public CoordinatorParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.layout_behavior});
        String name = attributes.getString(0);
        attributes.recycle();
        if (name != null) {
            try {
                // The name must be fully qualified; the library also resolves a leading dot
                // against the package.
                behavior = Class.forName(name).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }
    }

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorParams(FrameLayout.LayoutParams source) {
        super(source);
    }
}
