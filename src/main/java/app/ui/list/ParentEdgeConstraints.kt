/*
 * Pins an element to the parent's top, start and end edges.
 */
package app.ui.list

import androidx.constraintlayout.compose.ConstrainScope

internal val ParentEdgeConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
}
