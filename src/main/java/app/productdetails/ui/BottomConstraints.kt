/*
 * A constrain block that places an item between a given anchor's bottom edge and the parent's
 * bottom edge, spanning the parent's full width.
 */
package app.productdetails.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

public class BottomConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(anchor.bottom)
        val parent = constrain.parent
        constrain.end.linkTo(parent.end)
        constrain.start.linkTo(parent.start)
        constrain.bottom.linkTo(parent.bottom)
        // The height stretches to fill the gap between the anchor's bottom and the parent's bottom
        // instead of wrapping the content.
        constrain.height = Dimension.fillToConstraints
    }
}
