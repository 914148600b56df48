/*
 * Data-binding base that passes null and 0 to ViewDataBinding and stores the given RelativeLayout
 * as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public RelativeLayoutBaseBinding(View view, RelativeLayout rootLayout) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
    }
}
