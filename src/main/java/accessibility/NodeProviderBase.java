/*
 * Answers the framework's accessibility queries by passing each one to the owner adapter. Node
 * results come back as NodeInfo wrappers and are unwrapped into framework node infos; action
 * results pass straight through.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The framework node provider that asks its owner for nodes and actions.
 */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final app.dispatch.TargetAdapter owner;

    public NodeProviderBase(app.dispatch.TargetAdapter owner) {
        this.owner = owner;
    }

    /**
     * A null wrapper becomes null instead of failing on node.info, so the framework just gets no
     * node.
     */
    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(owner.createAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(owner.findFocus(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return owner.performAction(virtualViewId, action, arguments);
    }
}
