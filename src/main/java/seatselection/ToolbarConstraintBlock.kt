/*
 * Pins the toolbar to the parent's top, start and end; its bottom stays free, so its height wraps
 * its content.
 */
package seatselection

import androidx.constraintlayout.compose.ConstrainScope

object ToolbarConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.parent.let {
            scope.top.linkTo(it.top)
            scope.end.linkTo(it.end)
            scope.start.linkTo(it.start)
        }
    }
}
