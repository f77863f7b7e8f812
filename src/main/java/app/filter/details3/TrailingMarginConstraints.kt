/*
 * Constraint block that pins an element to the parent's bottom and stretches its width between the
 * parent's start and end, each link carrying a small negative margin; height follows content, and
 * top is left unlinked.
 */
package app.filter.details3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object TrailingMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, margin = -1.5.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = -1.5.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = -1.dp)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
