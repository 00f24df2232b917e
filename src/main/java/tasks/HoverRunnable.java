package tasks;

import java.util.ArrayList;

/**
 * Work posted when the pointer rests on a menu item: next is the menu shown after it, item the
 * hovered item. When it runs, the menus from next on close, and an enabled item's submenu is
 * shown after the hovered menu.
 */
public class HoverRunnable implements Runnable {
    public final Object owner;
    public final menu.MenuInfo next;
    public final menu.MenuEntry item;
    public final menu.MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, menu.MenuInfo next, menu.MenuEntry item, menu.MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<menu.MenuInfo> showing =
                ((menu.CascadingPopup) ((app.dispatch.TargetAdapter) owner).target).showingMenus;
        int nextIndex = showing.indexOf(next);
        if (nextIndex != -1) {
            showing.subList(nextIndex, showing.size()).clear();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            showing.add(new menu.MenuInfo(item.getSubMenuModel()));
        }
    }
}
