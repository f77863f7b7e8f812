/*
 * Places the main content between the toolbar's bottom and the bottom bar's top, spanning the
 * parent's width. Its height fills the gap between those two anchors. Both references come from
 * the caller, so they must be constrained in the same set.
 */
package constraints3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentConstraintSet(
    private val toolbarRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constraintScope: ConstrainScope,
    ) {
        with(constraintScope) {
            top.linkTo(toolbarRef.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // The bottom link uses a -15dp margin rather than zero, so the content's bottom anchor
            // is offset from the bar's top.
            bottom.linkTo(bottomRef.top, margin = (-15).dp)
            height = Dimension.fillToConstraints
        }
    }
}
