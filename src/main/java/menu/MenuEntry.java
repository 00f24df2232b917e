package menu;

/**
 * An item of a menu.
 */
public interface MenuEntry extends android.view.MenuItem {
    /** The menu this item opens, while hasSubMenu() is true. */
    MenuModel getSubMenuModel();
}
