/*
 * MainConstraintSet uses this for the main slot: its top follows topRef's bottom, its bottom
 * follows bottomRef's top, and its sides follow the parent.
 */
package features.carTemplate.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the main content between the toolbar and the bottom content.
class ToolbarConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(sc: ConstrainScope) {

        sc.top.linkTo(topRef.bottom)

        val parent = sc.parent

        sc.end.linkTo(parent.end)

        sc.start.linkTo(parent.start)

        sc.bottom.linkTo(bottomRef.top)

        // With fillToConstraints, the height is whatever remains between the two references, so it
        // shrinks when the toolbar or the bottom content grows.
        sc.height = Dimension.fillToConstraints

    }

}
