// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (compile-only).
package menu;

public class MenuItemEntry {
    public boolean checked;

    public MenuItemEntry setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean collapseActionView() {
        return false;
    }
}
