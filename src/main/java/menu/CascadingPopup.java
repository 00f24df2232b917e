package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup that shows submenus beside their parents; the handler runs delayed hover work.
 */
public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> showingMenus = new ArrayList<>();
}
