package app.binding;

import android.view.View;

import c0.g_2;

public abstract class NativeAdBaseBinding extends g_2 {
    /**
     * Holds whichever view the subclass passes, and each subclass passes a different one.
     */
    public final View rootView;

    public NativeAdBaseBinding(View view, View rootView) {
        super(null, view, 0);
        this.rootView = rootView;
    }
}
