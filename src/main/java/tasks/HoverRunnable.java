package tasks;

/**
 * Work posted when the pointer rests on a menu item: next is the menu shown after it, item the
 * hovered item. The effect of kind 3 is not given by its callers, so it holds them and runs empty.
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
    }
}
