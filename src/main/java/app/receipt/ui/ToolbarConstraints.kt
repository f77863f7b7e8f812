/*
 * Pins the toolbar to the parent's top and both sides; the main content hangs from its bottom
 * edge.
 */
package app.receipt.ui

import androidx.constraintlayout.compose.ConstrainScope

object ToolbarConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
    }
}
