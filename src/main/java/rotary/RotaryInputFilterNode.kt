/*
 * Implements RotaryInputFilter by forwarding each event to the matching handler and reporting
 * false when that handler is null.
 */
package rotary

import androidx.compose.ui.Modifier

/**
 * Either handler can be reassigned or set to null after creation, and a null handler leaves the
 * event unconsumed.
 */
class RotaryInputFilterNode(
    var preRotaryScrollHandler: ((event: RotaryScrollEvent) -> Boolean)?,
    var rotaryScrollHandler: ((event: RotaryScrollEvent) -> Boolean)?,
) : Modifier.Node(), RotaryInputFilter {


    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return preRotaryScrollHandler?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return rotaryScrollHandler?.invoke(event) ?: false
    }
}
