// Stand-in for com.google.android.material.navigation.NavigationBarMenuView (compile-only).
package navigation;

public class BottomNavMenuView {
    public Menu menu;
    public Object presenter;

    public static class Menu {
        public boolean performItemAction(menu.MenuItemEntry item, Object presenter, int flags) {
            return false;
        }
    }
}
