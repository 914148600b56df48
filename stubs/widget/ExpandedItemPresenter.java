// Stand-in for Toolbar's ExpandedActionViewMenuPresenter (compile-only).
package widget;

import menu.MenuItemEntry;

public class ExpandedItemPresenter {
    public MenuItemEntry expandedItem;
}
