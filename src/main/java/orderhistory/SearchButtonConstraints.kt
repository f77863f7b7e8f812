/*
 * Constrains an element to span the parent's full width, from the parent's top down to the top of
 * the given reference. Its height stretches to fill that gap.
 */
package orderhistory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SearchButtonConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        val layoutProps = constrainScope.parent
        constrainScope.top.linkTo(layoutProps.top)
        constrainScope.start.linkTo(layoutProps.start)
        constrainScope.end.linkTo(layoutProps.end)
        constrainScope.bottom.linkTo(reference.top)
        constrainScope.height = Dimension.fillToConstraints
    }

}
