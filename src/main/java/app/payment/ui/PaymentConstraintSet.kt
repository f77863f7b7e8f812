/*
 * Constrains two layout ids: the lazy column fills the parent on every edge, and the pull-refresh
 * element is centered horizontally at the top; each result's b is appended to the scope's a.
 */
package app.payment.ui

import app.home.navigation.e_2
import app.home.navigation.t_2

object PaymentConstraintSet : (t_2) -> Unit {
    override fun invoke(scope: t_2) {
        scope.apply {
            a.addAll(
                e_2(LayoutId.LAZY_COLUMN).apply {
                    ConstrainPositions(this)
                }.b
            )
            a.addAll(
                e_2(LayoutId.PULL_REFRESH).apply {
                    ConstrainCenter(this)
                }.b
            )
        }
    }
}
