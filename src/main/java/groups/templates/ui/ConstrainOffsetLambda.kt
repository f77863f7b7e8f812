/*
 * Pins the bottom slot to the parent's bottom and sides with negative margins, pushing it slightly
 * past the parent edges.
 */
package groups.templates.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainOffsetLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        val parentRef = parent
        // Both sides reach 1.5dp beyond the parent, so the fillToConstraints width is the parent
        // width plus 3dp.
        val margin = (-1.5).dp
        start.linkTo(parentRef.start, margin = margin)
        end.linkTo(parentRef.end, margin = margin)
        bottom.linkTo(parentRef.bottom, margin = (-1).dp)

        width = Dimension.fillToConstraints
    }
}
