/*
 * Pins an element to the parent's bottom edge, stretched across the full width, with its height
 * taken from its content; it is used for the receipt's bottom slot.
 */
package app.receipt.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object BottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)

        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
