package viewcompat;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

import accessibility.NodeAction;
import accessibility.ViewCommand;

/**
 * Stand-in for AndroidX's ViewCompat accessibility-action calls. registry holds each view's
 * actions with their commands: the view's node info offers them, and performing one runs its
 * command. notifyChanged tells accessibility services that a view changed.
 */
public final class ViewActions {

    public static final WeakHashMap<View, SparseArray<ViewCommand>> registry = new WeakHashMap<>();

    static final View.AccessibilityDelegate DELEGATE = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            SparseArray<ViewCommand> actions = registry.get(host);
            for (int k = 0; actions != null && k < actions.size(); k++) {
                // Each action is offered with a null label, while AndroidX's
                // replaceAccessibilityAction keeps the label it was given.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(actions.keyAt(k), null));
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
            SparseArray<ViewCommand> actions = registry.get(host);
            ViewCommand command = actions == null ? null : actions.get(action);
            return command != null ? command.perform(host) : super.performAccessibilityAction(host, action, arguments);
        }
    };

    public static void replaceAction(View view, NodeAction action, ViewCommand command) {
        SparseArray<ViewCommand> actions = registry.get(view);
        if (actions == null) {
            actions = new SparseArray<>();
            registry.put(view, actions);
            view.setAccessibilityDelegate(DELEGATE);
        }
        actions.put(action.id, command);
        notifyChanged(view, 0);
    }

    /**
     * Nothing is notified here, unlike AndroidX's removeAccessibilityAction, which reports an
     * undefined content change after removing the action.
     */
    public static void removeAction(View view, int id) {
        SparseArray<ViewCommand> actions = registry.get(view);
        if (actions != null) {
            actions.remove(id);
        }
    }

    public static void notifyChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
