// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView: the exposed dropdown, with its items from android:entries (the library's simpleItems) from inflation on.
package textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import widget.ListPopup;

public class DropdownTextView extends AutoCompleteTextView {
    public ListPopup popup;

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] items = attributes.getTextArray(0);
        attributes.recycle();
        if (items != null) {
            // Uses the platform one-line row, not the library's default
            // mtrl_auto_complete_simple_item layout.
            setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items));
        }
    }

    // As the exposed dropdown, a tap on the enabled field lists its items.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) showDropDown();
        return super.onTouchEvent(event);
    }

    public static void applySelection(DropdownTextView view, Object selected) {
        view.setText(String.valueOf(selected), false);
    }
}
