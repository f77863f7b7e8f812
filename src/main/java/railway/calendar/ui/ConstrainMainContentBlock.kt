/*
 * Constraint block for the main content. It places the content below the top anchor, spans the
 * parent's width, and fills the height down to the chosen bottom edge.
 */
package railway.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainMainContentBlock(
    private val anchorState: ConstrainedLayoutReference,
    private val showToolbar: Boolean,
    private val bottomAnchorState: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            this.top.linkTo(anchorState.bottom)
            this.end.linkTo(parent.end)
            this.start.linkTo(parent.start)
            // When the flag is true, the content stops at the top of the bottom anchor. Otherwise
            // it runs to the parent's bottom.
            this.bottom.linkTo(if (showToolbar) bottomAnchorState.top else parent.bottom)
            // fillToConstraints sets the height to the gap between the top and bottom links above,
            // so the content shrinks when the bottom anchor is used.
            this.height = Dimension.fillToConstraints
        }
    }
}
