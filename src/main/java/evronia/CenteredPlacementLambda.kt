/*
 * Places a measured child on its own graphics layer. The offset combines half of the padding with
 * half of the gap between the child's size and its measured size.
 */
package evronia

import androidx.compose.ui.layout.Placeable

internal class CenteredPlacementLambda(
    private val padding: Int,
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    // Centers the placeable and shifts it back by half of the extra padding
    override fun invoke(scope: Placeable.PlacementScope) {
        val paddingOffset = -padding / 2
        val width = placeable.width
        val measuredWidth = placeable.measuredWidth
        val height = placeable.height
        val measuredHeight = placeable.measuredHeight
        with(scope) {
            // Example with padding 8, width 100 and measuredWidth 80: x = -4 - 10 = -14. Note that
            // -7 / 2 truncates to -3.
            placeable.placeWithLayer(
                paddingOffset - ((width - measuredWidth) / 2),
                paddingOffset - ((height - measuredHeight) / 2)
            )
        }
    }
}
