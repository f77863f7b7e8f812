/*
 * Builds a constraint set that pins the toolbar across the top through MatchParentConstraints. It
 * stretches the main content from the toolbar's bottom to the parent's bottom and sides.
 */
package app.ui.screen

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.ui.LayoutIds as ConstraintId

object MainConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        scope.run {
            val id = createRefFor(ConstraintId.TOOLBAR_CONTENT)
            val mainContent = createRefFor(ConstraintId.MAIN_CONTENT)

            constrain(id, MatchParentConstraints)

            constrain(mainContent) {
                top.linkTo(id.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                // Filling both dimensions to the constraints makes the content take exactly the
                // space left below the toolbar.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
    }
}
