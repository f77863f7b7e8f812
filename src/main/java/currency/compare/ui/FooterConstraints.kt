/*
 * Constrains an item to run from the anchor's bottom to the parent's bottom while linked to both
 * side edges of the parent.
 */
package currency.compare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FooterConstraints(val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(anchorRef.bottom)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        // Only height fills the constraints; width is left at its default.
        height = Dimension.fillToConstraints
    }
}
