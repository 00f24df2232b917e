// Stand-in for the material library's swipe-to-dismiss behavior with its drag helper.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public app.widget.DragHelper dragHelper;
}
