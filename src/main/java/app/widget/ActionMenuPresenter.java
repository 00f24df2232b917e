/*
 * Holds the presenter's menu and its callback.
 */
package app.widget;

import app.menu.MenuBuilder;
import app.menu.RequestCallback;

public class ActionMenuPresenter {
    public MenuBuilder menu;
    public RequestCallback callback;
}
