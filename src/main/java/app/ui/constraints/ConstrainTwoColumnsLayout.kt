/*
 * Constrains an element between two vertical anchors at full width, and between the parent's top
 * and a reference element's top, with tiny spacing on both vertical links.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

internal class ConstrainTwoColumnsLayout(
    private val ref: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)

            // Linking both top and bottom without setting a height centers the element's own
            // height in that gap under ConstraintLayout's default bias.
            top.linkTo(
                anchor = parent.top,
                margin = spacing.spacing.tiny
            )
            bottom.linkTo(
                anchor = ref.top,
                margin = spacing.spacing.tiny
            )

            width = Dimension.fillToConstraints
        }

    }
}
