/*
 * Constrains the bottom content to the parent's sides and bottom, with height following its
 * content.
 */
package paymentsummary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        with(constrainAs) {
            start.linkTo(parent.start, margin = (-1.5).dp)
            end.linkTo(parent.end, margin = (-1.5).dp)
            bottom.linkTo(parent.bottom, margin = (-1).dp)

            // fillToConstraints width means the start and end links, not the content, decide the
            // width.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
