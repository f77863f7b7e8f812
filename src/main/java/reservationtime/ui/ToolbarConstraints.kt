/*
 * Pins the toolbar to the parent's top, start and end edges.
 */
package reservationtime.ui

import androidx.constraintlayout.compose.ConstrainScope

val ToolbarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
}
