package recycler;

import android.view.View;

/**
 * Gives the children of a list and the horizontal bounds they scroll in.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getDecoratedLeft(View child);

    int getDecoratedRight(View child);
}
