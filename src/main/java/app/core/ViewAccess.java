/*
 * Abstract lookup of a view by id, plus a query for whether it is active.
 */
package app.core;

import android.view.View;

public abstract class ViewAccess {

    public abstract View findViewById(int id);

    public abstract boolean isActive();
}
