/*
 * Anchors a composable to the parent's bottom and stretches it across the full width, while its
 * height follows its content.
 */
package app.payment.screen2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The same margin goes on both horizontal edges, so the bar stays centered.
        val margin = (-1.5).dp
        scope.start.linkTo(scope.parent.start, margin)
        scope.end.linkTo(scope.parent.end, margin)
        scope.bottom.linkTo(scope.parent.bottom, (-1).dp)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
