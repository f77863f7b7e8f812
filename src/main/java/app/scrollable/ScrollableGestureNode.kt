/*
 * Wires a scroll dispatcher, drag predicates and a drag-stop callback for ScrollingLogic into a
 * RowBlock. It then passes a ScrollStateNode and that RowBlock to delegate, in that order.
 */
package app.scrollable

import androidx.compose.foundation.gestures.canDragCheck
import androidx.compose.foundation.gestures.onDragStartedHandler
import app.focus.DragScope
import app.interaction.ScrollConfig
import app.ui.nodes.BaseNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.geometry.Velocity

internal class ScrollableGestureNode(
    private val state: ScrollingLogic,
    orientation: Orientation,
    reverseDirection: Boolean,
    private val dragScope: DragScope,
    private val scrollConfig: ScrollConfig
) : BaseNode() {
    private val scrollDispatcher = ScrollDispatcher(state)

    /**
     * Allows dragging while a scroll, a fling or an overscroll effect is in progress; a null
     * overscroll effect counts as not in progress.
     */
    private val canDrag = {
        state.scrollableState.isScrollInProgress || state.isFlinging.value ||
            state.overscrollEffect?.isInProgress == true
    }

    /**
     * Launches state.onDragStopped in dragScope's coroutine scope rather than the receiver scope;
     * this lambda returns without waiting.
     */
    private val onDragStopped: suspend CoroutineScope.(Velocity) -> Unit = { velocity ->
        dragScope.coroutineScope.launch { state.onDragStopped(velocity) }
    }

    private val delegate = RowBlock(
        scrollDispatcher = scrollDispatcher,
        canDragCheck = canDragCheck,
        orientation = orientation,
        reverseDirection = reverseDirection,
        interactionSource = scrollConfig,
        canDragBlock = canDrag,
        onDragStarted = onDragStartedHandler,
        onDragStopped = onDragStopped,
        plainDrag = false
    )

    init {
        delegate(ScrollStateNode(state))
        delegate(delegate)
    }

}
