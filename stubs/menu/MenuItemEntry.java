// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (compile-only).
package menu;

public class MenuItemEntry {
    /**
     * Ignores checked, unlike MenuItemImpl.
     */
    public MenuItemEntry setChecked(boolean checked) {
        return this;
    }

    public boolean collapseActionView() {
        return false;
    }
}
