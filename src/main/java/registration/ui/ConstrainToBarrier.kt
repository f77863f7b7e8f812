/*
 * Constraint lambda that centers an element in its parent, both horizontally and vertically.
 */
package registration.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToBarrier : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerTo(parent)
        }
    }

}
