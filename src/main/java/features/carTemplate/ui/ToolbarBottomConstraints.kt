/*
 * Anchors the bottom content to the parent's bottom edge and stretches it across the width. All
 * three margins are negative: 1.5dp at start and end, and 1dp at the bottom.
 */
package features.carTemplate.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ToolbarBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(sc: ConstrainScope) {

        val parent = sc.parent

        sc.start.linkTo(
            anchor = parent.start,
            margin = (-1.5).dp
        )

        sc.end.linkTo(
            anchor = parent.end,
            margin = (-1.5).dp
        )

        sc.bottom.linkTo(
            anchor = parent.bottom,
            margin = (-1).dp
        )

        // fillToConstraints makes the width span between the start and end links, including their
        // margins.
        sc.width = Dimension.fillToConstraints

    }

}
