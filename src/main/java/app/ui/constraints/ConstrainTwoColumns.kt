/*
 * Constrains an element between two vertical anchors, fills that width, and places its bottom
 * extraLarge spacing above the top of a reference element.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

internal class ConstrainTwoColumns(
    private val ref: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)

            // The margin applies upward from ref.top, so a larger spacing value lifts the element
            // further from the reference.
            bottom.linkTo(
                anchor = ref.top,
                margin = spacing.spacing.extraLarge
            )

            width = Dimension.fillToConstraints
        }
    }
}
