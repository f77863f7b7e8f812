/*
 * Constraint block that stretches an element from the referenced element's end to the parent's end
 * and from the parent's top to its bottom. The width fills that span and the height keeps its
 * default.
 */
package app.lifecycle2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DividerConstraints(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(reference.end)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.fillToConstraints
    }
}
