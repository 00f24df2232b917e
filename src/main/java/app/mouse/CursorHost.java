/*
 * Takes a pointer icon to show for the mouse cursor.
 */
package app.mouse;

import android.view.PointerIcon;

public interface CursorHost {
    void setPointerIcon(PointerIcon icon);
}
