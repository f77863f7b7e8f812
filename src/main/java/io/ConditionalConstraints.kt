package io

import kotlin.jvm.internal.Lambda

class ConditionalConstraints(
    val useStart: Boolean,
    val startTarget: d3.h_2,
    val useEnd: Boolean,
    val endTarget: d3.h_2,
) : Lambda<Unit>(1), (d3.e_2) -> Unit {
    override fun invoke(scope: d3.e_2) {
        gb.b_2.q(scope.d, scope.c.b, 0.0f, 6)
        gb.b_2.q(scope.f, scope.c.d, 0.0f, 6)
        // useStart wins over useEnd. When both are false, g falls back to scope.c.e, as in
        // BottomConstraints.
        scope.g.linkTo(if (useStart) startTarget.c
            else if (useEnd) endTarget.c
            else scope.c.e)
    }
}
