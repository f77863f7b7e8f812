package rotary

import app.ui.nodes.h_2

/**
 * Both callbacks return true when the event was consumed, false otherwise.
 */
interface RotaryInputFilter : h_2 {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
