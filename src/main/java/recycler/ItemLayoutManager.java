package recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the items of a list view; width is the list's measured width.
 */
public class ItemLayoutManager {
    public ViewGroup listView;
    public int width;

    public View getChildAt(int index) {
        return listView != null ? listView.getChildAt(index) : null;
    }

    public int getPaddingLeft() {
        return listView != null ? listView.getPaddingLeft() : 0;
    }

    public int getPaddingRight() {
        return listView != null ? listView.getPaddingRight() : 0;
    }
}
