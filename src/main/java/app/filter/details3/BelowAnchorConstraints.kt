/*
 * Constraint block that places an element between the bottom of anchor and the top of otherAnchor,
 * with height stretched to fill that gap; width keeps its wrap-content default, so the element is
 * centered between the parent's start and end.
 */
package app.filter.details3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowAnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val otherAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.bottom.linkTo(otherAnchor.top)
        constrainScope.height = Dimension.fillToConstraints
    }
}
