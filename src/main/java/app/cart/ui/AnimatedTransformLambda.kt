/*
 * Casts the argument to p_2 and calls its c and then its a, each with its own m_2.c spec timed by
 * stateHolder.tweenDurationMs and chained through b. Both results are joined with x.b_2.d.
 */
package app.cart.ui

import bottompanel.AnimatedBottomActionPanelState
import kotlin.jvm.internal.Lambda
import x.f0_2
import x.o_2
import x.p_2
import y.m_2

class AnimatedTransformLambda(private val stateHolder: AnimatedBottomActionPanelState) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val scope = p1 as p_2
        return x.b_2.d(
            scope.c(m_2.c(stateHolder.tweenDurationMs, 0, null, 6), x.n_2.F).b(f0_2.d(null, 0.0f, 3)),
            scope.a(m_2.c(stateHolder.tweenDurationMs, 0, null, 6), o_2.F).b(f0_2.e(null, 3))
        )
    }
}
