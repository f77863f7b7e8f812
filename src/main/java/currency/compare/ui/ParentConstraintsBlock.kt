/*
 * Applies the same rule as AnchorConstraintsBlock but pins the top to the parent, as a lambda that
 * ConstraintLayout's constrainAs accepts.
 */
package currency.compare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val ParentConstraintsBlock: ConstrainScope.() -> Unit = {
    val parentRef = parent
    top.linkTo(parentRef.top)
    end.linkTo(parentRef.end)
    start.linkTo(parentRef.start)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
