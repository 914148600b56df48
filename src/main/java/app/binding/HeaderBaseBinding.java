/*
 * Holds the four views shared by the header bindings. Every field is final, so each is fixed at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public final View leadView;

    public final View trailView;

    public final LinearLayoutCompat contentLayout;

    public final View footerView;

    /**
     * The parameter names differ from the fields: startSpace goes to leadView, titleDivider to
     * trailView, bodyLayout to contentLayout and endSpace to footerView.
     */
    public HeaderBaseBinding(View view, View startSpace, View titleDivider, LinearLayoutCompat bodyLayout, View endSpace) {
        super(null, view, 0);
        leadView = startSpace;
        trailView = titleDivider;
        contentLayout = bodyLayout;
        footerView = endSpace;
    }
}
