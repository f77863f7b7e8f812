package orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the search button to the bottom of the parent, stretched slightly past its start and end edges.
 */
object ClearButtonConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // Each -1.5dp margin places that edge 1.5dp outside the parent.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = (-1.5).dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = (-1.5).dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = (-1.5).dp)
        constrainScope.height = Dimension.wrapContent
        // Width fills the space between the start and end links, so it equals the parent width
        // plus 3dp.
        constrainScope.width = Dimension.fillToConstraints
    }

}
