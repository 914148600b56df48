// Stand-in for com.google.android.material.navigation.NavigationBarView: items from app:menu, one clickable view per item, the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.privinix.tools.display.R;

public class NavigationBarView extends LinearLayout {
    public final Menu menu;
    public OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        int menuRes = attributes.getResourceId(0, 0);
        attributes.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.setGroupCheckable(Menu.NONE, true, true);
        // No item cap here, unlike the library, which throws past five items for a bottom bar or
        // seven for a rail.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select(item));
            addView(view, orientation == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Calls the listener for the item with this id and checks the item if it accepts. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            select(item);
        }
    }

    void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            item.setChecked(true);
        }
        invalidate();
    }

    /** Item views follow the menu's checked state, however the item got checked. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < menu.size(); i++) {
            View view = findViewById(menu.getItem(i).getItemId());
            view.setSelected(menu.getItem(i).isChecked());
            // Unselected items are only dimmed; the library tints icons and labels from colour
            // state lists instead.
            view.setAlpha(view.isSelected() ? 1f : 0.6f);
        }
        super.dispatchDraw(canvas);
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
