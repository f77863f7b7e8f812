/*
 * Constraint lambda that places an element between two given vertical anchors and pins its top to
 * the parent's top, leaving its bottom unconstrained.
 */
package registration.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainBetweenAnchors(
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startAnchor)

            top.linkTo(parent.top)

            end.linkTo(endAnchor)
        }
    }

}
