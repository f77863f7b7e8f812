/*
 * Places a composable directly below the given anchor, stretched across the parent from start to
 * end, with a height that follows its content.
 */
package currency.compare.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AnchorConstraintsBlock(val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor.bottom)
            val parentRef = parent
            end.linkTo(parentRef.end)
            start.linkTo(parentRef.start)
            // fillToConstraints makes the width span exactly the start and end links, so both
            // links are needed.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }

}
