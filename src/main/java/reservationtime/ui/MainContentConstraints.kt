/*
 * Builds constraints that stretch main content vertically from the toolbar's bottom to the bottom
 * content's top, with a -15dp margin on that bottom link; the caller supplies both references.
 */
package reservationtime.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun createMainContentConstraints(
    toolbarRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(toolbarRef.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
    bottom.linkTo(bottomRef.top, margin = (-15).dp)
    height = Dimension.fillToConstraints
}
