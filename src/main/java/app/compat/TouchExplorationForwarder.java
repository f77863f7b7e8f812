/*
 * Refreshes AccessibilityBridge.enabledServices whenever touch exploration is switched on or off.
 */
package app.compat;

import android.view.accessibility.AccessibilityManager;

// Implement TouchExplorationStateChangeListener.onTouchExplorationStateChanged(boolean)
public final class TouchExplorationForwarder implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AccessibilityBridge bridge;

    public TouchExplorationForwarder(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Unlike AccessibilityStateForwarder, this ignores the flag and always queries the list,
        // with -1 setting every feedback mask bit.
        bridge.enabledServices = bridge.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
