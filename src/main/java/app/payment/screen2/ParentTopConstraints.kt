/*
 * Anchors a composable to the parent's top edge and centers it horizontally between the parent's
 * start and end.
 */
package app.payment.screen2

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
