package app.binding;

import android.view.View;

import c0.g_2;

public abstract class ConstraintBaseBinding extends g_2 {
    /**
     * Passes all three arguments to g_2 unchanged. TouchCardBindingImpl supplies null, its view
     * and 0.
     */
    public ConstraintBaseBinding(Object argOne, View view, int argLocal) {
        super(argOne, view, argLocal);
    }
}
