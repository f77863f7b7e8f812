/*
 * Passes each pointer change's position, together with the fixed selection adjustment, to the
 * mouse selection observer's onDrag, and consumes the change when onDrag returns true.
 */
package app.bridge

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PointerDragHandler(
    val selectionManager: MouseSelectionObserver,
    val dragHandle: SelectionAdjustment
) : (PointerInputChange) -> Unit {
    override fun invoke(changeVal: PointerInputChange) {
        // Consume the change only when the observer handled the drag
        if (selectionManager.onDrag(changeVal.position, dragHandle)) changeVal.consume()
    }
}
