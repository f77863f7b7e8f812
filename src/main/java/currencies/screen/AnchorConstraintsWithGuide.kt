/*
 * Builds constraints that stretch an item from the anchor's bottom to the parent's bottom and
 * across the parent's width, so it fills the remaining space.
 */
package currencies.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun AnchorConstraintsWithGuide(
    anchor: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(anchor.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}
