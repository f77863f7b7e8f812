/*
 * Pins bottom content to the parent's bottom and both sides with small negative margins, filling
 * the width and wrapping its height.
 */
package reservationtime.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val BottomContentConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = (-1.5).dp)
    end.linkTo(parent.end, margin = (-1.5).dp)
    bottom.linkTo(parent.bottom, margin = (-1).dp)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
