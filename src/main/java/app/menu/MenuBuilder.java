/*
 * A menu that records when it is closed and acts as its own root.
 */
package app.menu;

public class MenuBuilder {
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
