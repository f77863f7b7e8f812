/*
 * Constraint lambda that centres the item around the scope's own reference, then centres it
 * horizontally and vertically on a ReferenceTarget built from DefaultRouteCreator.instance.
 */
package app.groupdetails.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.home.navigation.DefaultRouteCreator
import app.home.navigation.ReferenceTarget

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerAround(scope.reference)
        scope.centerHorizontallyTo(ReferenceTarget(DefaultRouteCreator.instance))
        scope.centerVerticallyTo(ReferenceTarget(DefaultRouteCreator.instance))
    }
}
