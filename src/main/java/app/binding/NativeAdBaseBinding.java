/*
 * Data-binding base that hands null and 0 to ViewDataBinding and stores a second view as rootView.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final View rootView;

    public NativeAdBaseBinding(View view, View rootView) {
        super(null, view, 0);
        this.rootView = rootView;
    }
}
