/*
 * Constrains the bottom bar to the parent's start, end and bottom edges with small negative
 * margins; its width fills the space between its anchors and its height wraps its content.
 */
package constraints3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomBarConstraintSet :
    (ConstrainScope) -> Unit {
    override fun invoke(
        constraintScope: ConstrainScope,
    ) {
        with(constraintScope) {
            start.linkTo(parent.start, margin = (-1.5).dp)
            end.linkTo(parent.end, margin = (-1.5).dp)
            bottom.linkTo(parent.bottom, margin = (-1).dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
