/*
 * Constrains an element between two vertical anchors and stacks it above a reference element with
 * a medium spacing gap. It has the same shape as the large-gap bottom variant and differs only in
 * margin.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

internal class ConstrainTopWithBarrier(
    private val ref: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)

            bottom.linkTo(
                anchor = ref.top,
                margin = spacing.spacing.medium
            )

            // fillToConstraints makes the width equal to the gap between startAnchor and
            // endAnchor.
            width = Dimension.fillToConstraints
        }
    }

}
