/*
 * Draws one text-field selection handle and checks whether a handle's position lies within the
 * field's visible bounds. Both functions read the handle position from the selection manager's
 * getHandlePosition, so the drawn handle, its drag gestures and the bounds check all work from the
 * same manager state.
 */
package app.bridge

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.ResolvedTextDirection

@Composable
internal fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    selectionManager: TextFieldSelectionManager
) {
    // The observer is keyed on the handle side and the manager, so recompositions reuse it;
    // pointerInput below is keyed on the observer, so gesture detection restarts only when one of
    // those keys changes.
    val observer = remember(isStartHandle, selectionManager) {
        selectionManager.handleDragObserver(isStartHandle)
    }

    // offsetProvider is a lambda, so the position is read each time SelectionHandle calls it
    // rather than once at composition; handlesCrossed comes from whether the selection is
    // reversed.
    SelectionHandle(
        offsetProvider = { selectionManager.getHandlePosition(isStartHandle) },
        isStartHandle = isStartHandle,
        direction = direction,
        handlesCrossed = selectionManager.value.selection.reversed,
        modifier = Modifier.pointerInput(observer) {
            detectDownAndDragGesturesWithObserver(observer)
        }
    )
}

internal fun isOffsetInsideTextBounds(
    selectionManager: TextFieldSelectionManager,
    isStartHandle: Boolean
): Boolean {
    // A manager without state or layout coordinates yields false, so an unlaid-out field never
    // reports its handle as inside.
    val layoutCoordinates = selectionManager.state?.layoutCoordinates ?: return false
    val visibleBounds = layoutCoordinates.visibleBounds()

    val offset = selectionManager.getHandlePosition(isStartHandle)

    // Both ranges are inclusive, so a handle exactly on an edge of the visible bounds counts as
    // inside.
    return offset.x in visibleBounds.left..visibleBounds.right &&
            offset.y in visibleBounds.top..visibleBounds.bottom
}
