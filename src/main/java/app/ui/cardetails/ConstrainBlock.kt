/*
 * A stateless ConstraintLayout block that pins a view to its parent's start, end and bottom with
 * small negative margins, and lets its width fill between the start and end links.
 */
package app.ui.cardetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val margin = -1.5f
        scope.start.linkTo(parent.start, margin.dp)
        scope.end.linkTo(parent.end, margin.dp)
        scope.bottom.linkTo(parent.bottom, -1.dp)
        // Width fills the span between the start and end links, so the two margins above also
        // change the resulting width.
        scope.width = Dimension.fillToConstraints
    }

    /**
     * One shared instance is enough, because the block holds no state.
     */
    companion object {
        val Instance = ConstrainBlock()
    }
}
