/*
 * Supplies a constraint block that pins an element to its parent's top and stretches it across the
 * full width, with content height.
 */
package app.layer

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val ConstrainBlock: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)

    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
    height = Dimension.wrapContent
}
