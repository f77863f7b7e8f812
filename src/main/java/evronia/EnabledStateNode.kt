/*
 * A modifier node that reads the current input mode from the composition and uses it to decide
 * whether the modified element may take focus.
 */
package evronia

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalInputModeManager

internal class EnabledStateNode : Modifier.Node(), CompositionLocalConsumerModifierNode, FocusPropertiesModifierNode {
    // Focus is allowed only while the device is not in touch mode
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        // currentValueOf reads the local at this node's position in the tree, so it needs the node
        // to be attached when focus properties are applied.
        val inputModeManager = currentValueOf(LocalInputModeManager)
        focusProperties.canFocus = inputModeManager.inputMode != InputMode.Touch
    }
}
