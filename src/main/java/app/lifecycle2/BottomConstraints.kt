/*
 * Constraint block that starts an element at the referenced element's end edge and spans it from
 * the parent's top to its bottom. The element's width fills its constraints and its height wraps
 * its content.
 */
package app.lifecycle2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomConstraints(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        val itemAnchor = reference.end
        constrain.start.linkTo(itemAnchor)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.wrapContent
    }
}
