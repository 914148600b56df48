// Stand-in for com.google.android.material.navigation.NavigationBarItemView (compile-only).
package navigation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

import menu.MenuItemEntry;

public class BottomNavItemView extends FrameLayout {
    public View iconView;
    public BadgeDrawable badge;
    public MenuItemEntry itemData;

    public BottomNavItemView(Context context) {
        super(context);
    }

    public MenuItemEntry getItemData() {
        return itemData;
    }
}
