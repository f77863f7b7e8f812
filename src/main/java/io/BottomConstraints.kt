package io

/**
 * Like BottomChainConstraints, but without the trailing scope.e and scope.d calls.
 */
val BottomConstraints: (d3.e_2) -> Unit = { scope: d3.e_2 ->
    gb.b_2.q(scope.d, scope.c.b, 0.0f, 6)
    gb.b_2.q(scope.f, scope.c.d, 0.0f, 6)
    scope.g.linkTo(scope.c.e)
}
