package widget;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a menu.
 */
public interface HoverListener {
    void scheduleNext(menu.MenuModel menu, menu.MenuEntry item);

    void cancelPending(menu.MenuModel menu, MenuItem item);
}
