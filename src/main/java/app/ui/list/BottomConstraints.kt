/*
 * Pins an element to the parent's bottom, with its width spanning the parent between its start and
 * end links and its height set by its content.
 */
package app.ui.list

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
