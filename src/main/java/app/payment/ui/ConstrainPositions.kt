package app.payment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Links all four edges to the parent reference, then sets both dimensions.
object ConstrainPositions : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.parent.apply {
            scope.start.linkTo(start)
            scope.end.linkTo(end)
            // The scope.g link and the two size calls below are what ConstrainCenter leaves out.
            scope.bottom.linkTo(bottom)
            scope.top.linkTo(top)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.fillToConstraints
        }
    }
}
