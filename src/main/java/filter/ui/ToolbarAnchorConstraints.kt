/*
 * Constrains a composable to fill the space from the toolbar's bottom down to the parent's bottom,
 * spanning the parent's full width.
 */
package filter.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ToolbarAnchorConstraints(private val toolbarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(toolbarRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        // Fill-to-constraints on both axes makes the size equal the linked span instead of
        // wrapping content; otherwise the element would only be centred between those links.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
