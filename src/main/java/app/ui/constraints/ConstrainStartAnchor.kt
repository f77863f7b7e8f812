/*
 * Pins an element's top to a given horizontal anchor and its start to the parent's start, inset by
 * extraLarge spacing.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import app.theme.sizes.SuperSizes

internal class ConstrainStartAnchor(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor)
            // With no end link, the element keeps its content width and is placed from the start
            // edge.
            start.linkTo(
                anchor = parent.start,
                margin = spacing.spacing.extraLarge
            )
        }
    }
}
