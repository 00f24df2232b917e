/*
 * A submenu whose root is the root of its parent chain.
 */
package app.menu;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;

    public SubMenuBuilder(MenuBuilder parentMenu) {
        this.parentMenu = parentMenu;
    }

    @Override
    public MenuBuilder getRootMenu() {
        // Walks up through each parent until it reaches a plain menu, which returns itself.
        return parentMenu.getRootMenu();
    }
}
