/*
 * Stores a laid-out node's position inside its parent, rounded to whole pixels, in a shared
 * IntOffset state, the same kind of state animatePlacement reads its target from.
 */
package app.debt.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PlacementSizeUpdater(
    val sizeAnimatable: MutableState<IntOffset>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        val parent = coords.parentLayoutCoordinates
        // Position of the node inside its parent, or zero for a root node
        val position = if (parent != null) {
            parent.localPositionOf(coords, Offset.Zero)
        } else {
            Offset.Zero
        }
        // For example, a position of (10.6, 3.2) is stored as IntOffset(11, 3).
        sizeAnimatable.value = IntOffset(
            position.x.roundToInt(),
            position.y.roundToInt()
        )
    }
}
