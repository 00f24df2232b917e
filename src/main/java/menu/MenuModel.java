package menu;

/**
 * A menu shown by a cascading popup.
 */
public class MenuModel {
}
