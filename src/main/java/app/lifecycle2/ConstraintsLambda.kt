/*
 * Stateless singleton constraint block that pins an element to the parent's start, top and bottom.
 * Its width fills the constraints and its height wraps the content.
 */
package app.lifecycle2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

object ConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.wrapContent
    }
}
