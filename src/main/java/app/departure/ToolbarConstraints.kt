/*
 * Pins the toolbar to the parent's top, stretched from start to end.
 */
package app.departure

import androidx.constraintlayout.compose.ConstrainScope

internal val ToolbarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
}
