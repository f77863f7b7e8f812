package io

import app.home.navigation.b0_2
import app.home.navigation.f0_2
import app.home.navigation.y_2

/**
 * Ties g to scope.c.e, then applies f0_2 of y_2.F and b0_2.F.
 */
val BottomChainConstraints: (d3.e_2) -> Unit = { scope: d3.e_2 ->
    gb.b_2.q(scope.d, scope.c.b, 0.0f, 6)
    gb.b_2.q(scope.f, scope.c.d, 0.0f, 6)
    scope.g.linkTo(scope.c.e)
    scope.e(f0_2(y_2.F))
    scope.d(f0_2(b0_2.F))
}
