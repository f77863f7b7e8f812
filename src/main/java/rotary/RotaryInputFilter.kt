/*
 * Declares a modifier node's pre and main rotary scroll callbacks, each returning a Boolean.
 */
package rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputFilter : DelegatableNode {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
