package trainInfo.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Main content-ის constraints
 */
fun MainContentConstraints(
    toolbarRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(toolbarRef.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
    bottom.linkTo(bottomRef.top)
    height = Dimension.fillToConstraints
}
