package app.payment.ui

import androidx.constraintlayout.compose.ConstrainScope

// Links start, end and top to the parent reference.
object ConstrainCenter : (ConstrainScope) -> Unit {
    /**
     * Same links as ConstrainPositions minus scope.g; no size is set here.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.parent.apply {
            scope.start.linkTo(start)
            scope.end.linkTo(end)
            scope.top.linkTo(top)
        }
    }
}
