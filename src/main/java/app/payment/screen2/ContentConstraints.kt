/*
 * Constrains the main content between a toolbar above and a bottom bar below, spanning the parent
 * horizontally.
 */
package app.payment.screen2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContentConstraints(
    private val toolbar: ConstrainedLayoutReference,
    private val bottomBar: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(toolbar.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(bottomBar.top)
        // fillToConstraints makes the height equal the gap between the toolbar's bottom and the
        // bottom bar's top, not the content's own height.
        scope.height = Dimension.fillToConstraints
    }
}
