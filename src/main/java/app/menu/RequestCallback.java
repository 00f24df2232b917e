/*
 * Callbacks for closing a menu and opening a submenu.
 */
package app.menu;

public interface RequestCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
