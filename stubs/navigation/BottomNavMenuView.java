// Stand-in for com.google.android.material.navigation.NavigationBarMenuView (compile-only).
package navigation;

import menu.MenuItemEntry;

public class BottomNavMenuView {
    public Menu menu;
    public Object presenter;

    public static class Menu {
        public boolean performItemAction(MenuItemEntry item, Object presenter, int flags) {
            // Always returns false and runs nothing, unlike MenuBuilder, which invokes the item.
            return false;
        }
    }
}
