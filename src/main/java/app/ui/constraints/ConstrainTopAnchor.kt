/*
 * Aligns an element's bottom with a reference element's bottom, raised by extraLarge spacing, and
 * centers the element across the parent's width.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.sizes.SuperSizes

internal class ConstrainTopAnchor(
    private val ref: ConstrainedLayoutReference,
    private val spacing: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // No top link is made, so this bottom link alone fixes the vertical position.
            bottom.linkTo(
                anchor = ref.bottom,
                margin = spacing.spacing.extraLarge
            )
            centerHorizontallyTo(parent)
        }
    }
}
