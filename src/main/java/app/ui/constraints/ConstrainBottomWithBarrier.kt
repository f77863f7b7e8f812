/*
 * Constrains a layout element between two vertical anchors and stacks it above a reference
 * element, a large spacing gap apart; it is passed where a ConstrainScope lambda is expected.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

internal class ConstrainBottomWithBarrier(
    private val ref: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)

            // A margin on a bottom link pushes the element upward, so its bottom sits
            // spacing.large above ref's top.
            bottom.linkTo(
                anchor = ref.top,
                margin = spacing.spacing.large
            )

            width = Dimension.fillToConstraints
        }
    }
}
