// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical container for the dropdown's AutoCompleteTextView, with android:hint shown above it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = attributes.getText(0);
        attributes.recycle();
        // A fixed label above the field; the library floats the hint inside it.
        if (hint != null) {
            TextView label = new TextView(context);
            label.setText(hint);
            addView(label);
        }
    }
}
