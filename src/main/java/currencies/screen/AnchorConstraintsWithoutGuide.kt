/*
 * Stretches an item vertically from the anchor's bottom to the parent's bottom; width keeps its
 * default, unlike AnchorConstraintsWithGuide, which also fills the width.
 */
package currencies.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun AnchorConstraintsWithoutGuide(
    anchor: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(anchor.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    height = Dimension.fillToConstraints
}
