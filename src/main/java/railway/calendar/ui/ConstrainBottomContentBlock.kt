/*
 * Constraint block that pins an element to the parent's bottom edge and stretches it between the
 * parent's side edges.
 */
package railway.calendar.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainBottomContentBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            this.start.linkTo(parent.start, (-1.5).dp)
            this.end.linkTo(parent.end, (-1.5).dp)
            this.bottom.linkTo(parent.bottom, (-1).dp)

            // fillToConstraints spans the width between the two side links, so the negative 1.5 dp
            // margins make it 3 dp wider than the parent.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
