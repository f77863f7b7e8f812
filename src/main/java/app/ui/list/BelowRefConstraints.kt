/*
 * A constraint block that can be passed wherever a ConstrainScope lambda is expected; it spans the
 * parent's width and stretches vertically between two references.
 */
package app.ui.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowRefConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topRef.bottom)

            end.linkTo(parent.end)
            start.linkTo(parent.start)

            bottom.linkTo(bottomRef.top)

            // Height becomes exactly the gap between topRef's bottom and bottomRef's top.
            height = Dimension.fillToConstraints
        }
    }
}
