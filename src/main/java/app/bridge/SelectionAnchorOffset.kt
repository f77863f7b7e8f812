package app.bridge

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

/**
 * Computes the center of the line under the dragged handle, or [Offset.Unspecified] when nothing
 * is being dragged or the drag position is too far from the line.
 */
internal class SelectionAnchorOffset(
    val textFieldState: TextFieldSelectionManager,
    val sizeState: MutableState<IntSize>
) : () -> Offset {
    override fun invoke(): Offset {
        val magnifierSize = sizeState.value
        val dragPosition = textFieldState.currentDragPosition ?: return Offset.Unspecified

        val text = textFieldState.state?.textDelegate?.text
        if (text.isNullOrEmpty()) return Offset.Unspecified

        // Cursor and SelectionStart both anchor on selection.start; only SelectionEnd reads the
        // end.
        val rawTextOffset = when (textFieldState.draggingHandle) {
            null -> return Offset.Unspecified
            Handle.Cursor, Handle.SelectionStart -> textFieldState.value.selection.start
            Handle.SelectionEnd -> textFieldState.value.selection.end
        }

        val layoutResult = textFieldState.state?.layoutResult ?: return Offset.Unspecified
        val transformedText = textFieldState.state?.textDelegate?.text ?: return Offset.Unspecified

        // The mapped offset is clamped to 0..length of the text so that getLineForOffset always
        // gets an in-range offset.
        val offset = textFieldState.offsetMapping
            .originalToTransformed(rawTextOffset)
            .coerceIn(0, transformedText.length)
        val target = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
        val textLayoutResult = layoutResult.value
        val line = textLayoutResult.getLineForOffset(offset)
        val handleLeft = textLayoutResult.getLineLeft(line)
        val handleRight = textLayoutResult.getLineRight(line)

        // Left can exceed right, for example on right-to-left lines; ordering them keeps coerceIn
        // from throwing when min > max.
        val lineMin = minOf(handleLeft, handleRight)
        val lineMax = maxOf(handleLeft, handleRight)

        // Clamp to the line; give up if the drag is more than half the magnifier width away.
        val x = target.coerceIn(lineMin, lineMax)
        // Integer half-width: if the magnifier is 100 wide and the line spans 10..200, a drag at
        // 260 clamps to 200, is 60 away (more than 50), and gives Unspecified.
        if (abs(target - x) > magnifierSize.width / 2) return Offset.Unspecified

        val lineTop = textLayoutResult.getLineTop(line)
        // Vertical middle of the line, e.g. top 20, bottom 60 gives 40.
        val y = (textLayoutResult.getLineBottom(line) - lineTop) / 2 + lineTop
        return Offset(
            x = x,
            y = y
        )
    }
}
