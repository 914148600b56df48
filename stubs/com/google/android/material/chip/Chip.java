// Stand-in for com.google.android.material.chip.Chip: a checkable chip; C = the user's listener, D = the link to its group.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.settings.dialog.ToggleCheckedListener;

import checkable.CheckedStateListener;

public class Chip extends CheckBox {
    public OnCheckedChangeListener C;
    public CheckedStateListener D;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chip's own listener updates the group first and then forwards to C.
        super.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        C = listener;
    }
}
