/*
 * Constrains content vertically from the bottom of anchorStart to a bottom edge chosen by
 * isExpanded, and stretches it across the parent.
 */
package groups.templates.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainConditionalLambda(
    private val anchorStart: ConstrainedLayoutReference,
    private val isExpanded: Boolean,
    private val anchorEnd: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(edge: ConstrainScope): Unit = with(edge) {
        top.linkTo(anchorStart.bottom)
        val parentRef = parent
        end.linkTo(parentRef.end)
        start.linkTo(parentRef.start)

        // When expanded, the content runs to the parent bottom over the bottom slot's area; when
        // collapsed, it stops at the top of anchorEnd.
        if (isExpanded) {
            bottom.linkTo(parentRef.bottom)
        } else {
            bottom.linkTo(anchorEnd.top)
        }

        // fillToConstraints makes the height span exactly between the chosen top and bottom links.
        height = Dimension.fillToConstraints
    }
}
