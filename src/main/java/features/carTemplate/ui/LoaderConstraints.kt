/*
 * Constrains the loader between the toolbar's bottom and the parent's bottom across the full
 * width; MainConstraintSet applies it to the loader slot.
 */
package features.carTemplate.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space below the toolbar.
class LoaderConstraints(private val toolbarRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(sc: ConstrainScope) {

        sc.top.linkTo(toolbarRef.bottom)

        val parent = sc.parent

        sc.end.linkTo(parent.end)

        sc.bottom.linkTo(parent.bottom)

        sc.start.linkTo(parent.start)

        // Without fillToConstraints, the height would not stretch between the top and bottom
        // links.
        sc.height = Dimension.fillToConstraints

    }

}
