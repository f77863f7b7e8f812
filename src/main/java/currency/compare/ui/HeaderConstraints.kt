/*
 * Constrains an item to start directly under the anchor and span the parent's full width. Its
 * height wraps its content, and with no bottom link it does not stretch.
 */
package currency.compare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HeaderConstraints(val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(anchorRef.bottom)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
