/*
 * Turns each unconsumed pointer event into a ScrollDelta sent on the channel, scaling it by -1f
 * when reverse is set; each event is first recorded in the gesture state.
 */
package app.scrollable

import app.draw.Offset
import app.holder.PointerChange
import app.holder.isConsumed
import app.holder.scrollDelta
import app.tracking.GestureState
import app.tracking.addChange
import kotlinx.coroutines.channels.SendChannel

internal class ScrollEventHandler(
    private val gestureState: GestureState,
    private val channel: SendChannel<ScrollEvent>,
    private val reverse: Boolean
) : (PointerChange) -> Unit {
    override fun invoke(event: PointerChange) {
        gestureState.addChange(event)
        if (event.isConsumed()) return

        val packedDelta = scrollDelta(event, false)
        event.consume()

        val dispatched = if (reverse) {
            Offset.scaled(-1f, packedDelta)
        } else {
            packedDelta
        }
        // trySend never suspends; a full or closed channel drops the delta.
        channel.trySend(ScrollEvent.ScrollDelta(dispatched))
    }
}
