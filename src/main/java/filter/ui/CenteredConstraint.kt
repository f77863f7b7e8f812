/*
 * Pins an element to the parent's bottom and stretches it across the parent's full width. It links
 * no top, so its height follows its content.
 */
package filter.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CenteredConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Negative margins let the element reach slightly past the parent's edges
        scope.start.linkTo(parent.start, margin = (-1.5).dp)
        scope.end.linkTo(parent.end, margin = (-1.5).dp)
        scope.bottom.linkTo(parent.bottom, margin = (-1).dp)
        // With the margins above, the element is 3dp wider than the parent. A 300dp parent gives
        // 303dp.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
