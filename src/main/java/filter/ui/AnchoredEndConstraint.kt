/*
 * Stretches an element vertically from startAnchor's bottom to endAnchor's top and links its sides
 * to the parent's edges.
 */
package filter.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchoredEndConstraint(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.top.linkTo(startAnchor.bottom)
        scope.bottom.linkTo(endAnchor.top)
        scope.end.linkTo(parent.end)
        // The height fills the gap between the two vertical links. No width is set here.
        scope.height = Dimension.fillToConstraints
    }
}
