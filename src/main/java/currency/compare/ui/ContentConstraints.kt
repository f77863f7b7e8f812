/*
 * Constrains a layout item to start below an anchor, separated by the theme's spacing_20 gap, and
 * stretch sideways and downward to the parent's edges.
 */
package currency.compare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

class ContentConstraints(
    val anchorRef: ConstrainedLayoutReference,
    val dimens: SuperSizes
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(anchorRef.bottom, dimens.spacing.spacing_20)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        // Both fill-to-constraints dimensions make the item take exactly the space between its
        // links.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
