package app.payment.ui

import app.home.navigation.e_2

// Links start, end and top to the parent reference.
object ConstrainCenter : (e_2) -> Unit {
    /**
     * Same links as ConstrainPositions minus scope.g; no size is set here.
     */
    override fun invoke(scope: e_2) {
        scope.c.apply {
            gb.b_2.q(scope.d, b, 0.0f, 6)
            gb.b_2.q(scope.f, d, 0.0f, 6)
            scope.e.linkTo(c)
        }
    }
}
