package io

import app.home.navigation.b0_2
import app.home.navigation.f0_2
import app.home.navigation.y_2
import kotlin.jvm.internal.Lambda

class ConstraintBlock(
    val startTarget: d3.h_2,
    val useStartTarget: Boolean,
    val topTarget: d3.h_2,
    val useTopTarget: Boolean,
    val endTarget: d3.h_2,
    val useEndTarget: Boolean,
    val bottomTarget: d3.h_2,
) : Lambda<Unit>(1), (d3.e_2) -> Unit {
    override fun invoke(scope: d3.e_2) {
        gb.b_2.q(scope.d, scope.c.b, 0.0f, 6)
        gb.b_2.q(scope.f, scope.c.d, 0.0f, 6)
        scope.e.linkTo(startTarget.e)
        // The first true flag picks the target: useStartTarget gives topTarget.c, useTopTarget
        // gives endTarget.c, useEndTarget gives bottomTarget.c. With no flag set, scope.c.e is
        // used.
        scope.g.linkTo(if (useStartTarget) topTarget.c
            else if (useTopTarget) endTarget.c
            else if (useEndTarget) bottomTarget.c
            else scope.c.e)
        scope.e(f0_2(y_2.F))
        scope.d(f0_2(b0_2.F))
    }
}
