package trainInfo.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Bottom content-ის constraints
 */
val BottomContentConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
    start.linkTo(parent.start, margin = (-1.5).dp)
    end.linkTo(parent.end, margin = (-1.5).dp)
    bottom.linkTo(parent.bottom, margin = (-1).dp)
}
