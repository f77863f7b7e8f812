/*
 * Places an element directly below the given anchor, spanning the parent's full width between its
 * start and end, with its height following its content.
 */
package filter.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchoredConstraint(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.top.linkTo(anchor.bottom)
        scope.end.linkTo(parent.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
