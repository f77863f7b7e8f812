/*
 * A constrain block for the middle item: it sits below the top anchor, spans the parent's width,
 * and reaches down past the bottom anchor's top edge.
 */
package app.productdetails.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

public class ContentConstraints(
    private val topAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference,
    private val dimens: SuperSizes,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(topAnchor.bottom)
        val parent = constrain.parent
        constrain.end.linkTo(parent.end)
        constrain.start.linkTo(parent.start)
        // Overlaps the bottom content by the section spacing.
        constrain.bottom.linkTo(
            anchor = bottomAnchor.top,
            margin = -dimens.spacing.section,
        )
        // The height fills the space between the two links, so the negative margin adds to it. For
        // example, a section spacing of 16dp makes the item extend 16dp below the bottom anchor's
        // top.
        constrain.height = Dimension.fillToConstraints
    }
}
