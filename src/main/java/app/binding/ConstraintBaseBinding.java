package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    /**
     * Passes all three arguments to ViewDataBinding unchanged. TouchCardBindingImpl supplies null, its view
     * and 0.
     */
    public ConstraintBaseBinding(Object argOne, View view, int argLocal) {
        super(argOne, view, argLocal);
    }
}
