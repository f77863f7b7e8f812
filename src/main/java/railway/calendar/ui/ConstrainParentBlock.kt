/*
 * Constraint block that pins an element to the parent's top, start and end edges and leaves its
 * size unset.
 */
package railway.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainParentBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            this.top.linkTo(parent.top)
            this.end.linkTo(parent.end)
            this.start.linkTo(parent.start)
        }
    }
}
