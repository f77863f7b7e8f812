/*
 * Pins the bottom bar along the parent's bottom at full width; the small negative margins let it
 * reach just past the side and bottom edges.
 */
package app.departure

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val BottomConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, margin = (-1.5).dp)
    end.linkTo(parent.end, margin = (-1.5).dp)
    bottom.linkTo(parent.bottom, margin = (-1).dp)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
