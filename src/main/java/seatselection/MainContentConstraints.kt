/*
 * Places the main content below a given toolbar reference and pins it to the parent's start, end
 * and bottom.
 */
package seatselection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MainContentConstraints(private val toolbarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(toolbarRef.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints stretches the width across the start and end links instead of wrapping
        // the content.
        scope.width = Dimension.fillToConstraints
    }
}
