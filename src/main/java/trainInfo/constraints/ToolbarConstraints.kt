package trainInfo.constraints

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Toolbar-ის constraints
 */
val ToolbarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
