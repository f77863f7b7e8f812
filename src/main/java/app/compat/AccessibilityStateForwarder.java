/*
 * Keeps AccessibilityBridge.enabledServices in step with the on/off accessibility state that the
 * platform reports.
 */
package app.compat;

import android.view.accessibility.AccessibilityManager;

import app.collections.EmptyList;

// Implement AccessibilityStateChangeListener.onAccessibilityStateChanged(boolean)
public final class AccessibilityStateForwarder implements AccessibilityManager.AccessibilityStateChangeListener {

    public final AccessibilityBridge bridge;

    public AccessibilityStateForwarder(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // When enabled, -1 as the feedback mask sets every bit, so services of all feedback types
        // are listed. When disabled, the shared empty list is stored.
        bridge.enabledServices = enabled ? bridge.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
