package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a framework node info.
 */
public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
