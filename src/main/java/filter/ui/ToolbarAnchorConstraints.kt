package filter.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.fragment.app.d1_2
import app.home.navigation.f0_2
import app.home.navigation.y_2

/**
 * Fills the area under the toolbar: the top edge links to the toolbar's bottom, and the other
 * three edges link to the parent.
 */
internal class ToolbarAnchorConstraints(private val toolbarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(toolbarRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        d1_2.d(scope, f0_2(y_2.F), y_2.F)
    }
}
