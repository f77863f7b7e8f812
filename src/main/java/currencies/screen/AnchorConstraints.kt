/*
 * Builds constraints that place an item directly below the anchor, spanning the parent's full
 * width and taking its own content height.
 */
package currencies.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun AnchorConstraints(
    anchor: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(anchor.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
