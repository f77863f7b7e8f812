/*
 * Constraint block that links an element from the referenced element's end to the parent's end and
 * from the parent's top to its bottom. The height fills that vertical span and the width keeps its
 * default.
 */
package app.lifecycle2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndConstraints(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        val itemAnchor = reference.end
        constrain.start.linkTo(itemAnchor)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.end.linkTo(constrain.parent.end)
        constrain.height = Dimension.fillToConstraints
    }
}
