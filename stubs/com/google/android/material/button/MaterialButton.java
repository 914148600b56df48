// Stand-in for com.google.android.material.button.MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import widget.ActionButton;

public class MaterialButton extends ActionButton {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
