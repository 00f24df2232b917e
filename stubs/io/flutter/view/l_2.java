// Stand-in for the engine's accessibility bridge: builds accessibility events for a view's virtual nodes and sends them.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public class l_2 {
    public final View a;

    public l_2(View rootView) {
        this.a = rootView;
    }

    public void h(int virtualViewId, int eventType) {
        i(e(virtualViewId, eventType));
    }

    public AccessibilityEvent e(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    /**
     * Unlike the engine's bridge, this stub sends without checking that accessibility is enabled.
     */
    public void i(AccessibilityEvent event) {
        ViewParent parent = a.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(a, event);
        }
    }
}
