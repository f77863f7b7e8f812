/*
 * A stateless ConstraintLayout block that links all four edges of a view to the matching parent
 * edges with no margin, so the view is bounded by its parent.
 */
package app.ui.cardetails

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainZeroMarginBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.bottom.linkTo(parent.bottom)
        scope.top.linkTo(parent.top)
    }

    companion object {
        val Instance = ConstrainZeroMarginBlock()
    }
}
