/*
 * Makes the page fill the space above the button row and pins the row to the parent's bottom.
 */
package consent.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

object TermsConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraints: ConstraintSetScope) {
        with(constraints) {
            val mainContent = createRefFor(ContentId.MAIN_CONTENT)
            val bottomContent = createRefFor(ContentId.BOTTOM_CONTENT)

            // fillToConstraints on both axes makes the page take exactly the space between the
            // parent's top and the row's top.
            constrain(mainContent) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(bottomContent.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }

            // The negative margins push the row 1.5dp past each side and 1dp below the bottom
            // edge.
            constrain(bottomContent) {
                start.linkTo(parent.start, (-1.5).dp)
                end.linkTo(parent.end, (-1.5).dp)
                bottom.linkTo(parent.bottom, (-1).dp)
                width = Dimension.matchParent
            }
        }
    }
}
