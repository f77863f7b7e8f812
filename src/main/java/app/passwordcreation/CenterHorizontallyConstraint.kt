/*
 * Centers an element on the parent, both horizontally and vertically, at its own content size. The
 * screen uses it for the loading spinner.
 */
package app.passwordcreation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CenterHorizontallyConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        centerTo(parent)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
