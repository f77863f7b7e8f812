package quadara

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places content directly below the given reference, so that reference must be constrained in the
 * same set.
 */
class ContentConstraints(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val topBar = constraints.bottom

        scope.top.linkTo(topBar)
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        // Pinning both top and bottom is what lets fillToConstraints below take the height in
        // between.
        scope.bottom.linkTo(parent.bottom)
        // Content takes the remaining height between the toolbar and the bottom of the screen
        scope.height = Dimension.fillToConstraints
    }
}
