/*
 * Fills the area from anchorStart's bottom down to the parent's bottom and across the full parent
 * width.
 */
package groups.templates.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainWithIndicatorLambda(
    private val anchorStart: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(edge: ConstrainScope): Unit = with(edge) {
        top.linkTo(anchorStart.bottom)
        val parentRef = parent
        end.linkTo(parentRef.end)
        start.linkTo(parentRef.start)
        bottom.linkTo(parentRef.bottom)

        // Both dimensions use fillToConstraints, so the size comes entirely from the four links,
        // not from the content.
        height = Dimension.fillToConstraints
        width = Dimension.fillToConstraints
    }
}
