package app.payment.ui

import app.home.navigation.e_2
import app.home.navigation.f0_2
import app.home.navigation.y_2

// Links all four edges to the parent reference, then sets both dimensions.
object ConstrainPositions : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        scope.c.apply {
            gb.b_2.q(scope.d, b, 0.0f, 6)
            gb.b_2.q(scope.f, d, 0.0f, 6)
            // The scope.g link and the two size calls below are what ConstrainCenter leaves out.
            scope.g.linkTo(e)
            scope.e.linkTo(c)
            scope.e(f0_2(y_2.F))
            scope.d(f0_2(y_2.F))
        }
    }
}
