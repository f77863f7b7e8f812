package io

/**
 * Ties d, f and e to scope.c's b, d and c, each with zero offset.
 */
val EdgeConstraints: (d3.e_2) -> Unit = { scope: d3.e_2 ->
    gb.b_2.q(scope.d, scope.c.b, 0.0f, 6)
    gb.b_2.q(scope.f, scope.c.d, 0.0f, 6)
    scope.e.linkTo(scope.c.c)
}
