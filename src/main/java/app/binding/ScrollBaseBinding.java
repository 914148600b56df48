/*
 * Holds the header view and content container shared by the scroll bindings. Both are final and
 * set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends ViewDataBinding {

    public final View headerView;

    public final ViewGroup container;

    public ScrollBaseBinding(View view, View header, ViewGroup rootView) {
        super(null, view, 0);
        headerView = header;
        container = rootView;
    }
}
