/*
 * Constraint lambda that links start, end and top to the matching edges of the scope's reference
 * with margins of -1.5, -1.5 and -1, then centres the item horizontally on ParentReference.
 */
package app.groupdetails.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.home.navigation.ParentReference
import app.home.navigation.ReferenceTarget

object FillParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.reference.start,
            margin = -1.5f
        )
        scope.end.linkTo(
            anchor = scope.reference.end,
            margin = -1.5f
        )
        scope.top.linkTo(
            anchor = scope.reference.top,
            margin = -1f
        )
        scope.centerHorizontallyTo(ReferenceTarget(ParentReference))
    }
}
