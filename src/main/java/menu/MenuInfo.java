package menu;

/**
 * One menu a cascading popup is showing.
 */
public class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
