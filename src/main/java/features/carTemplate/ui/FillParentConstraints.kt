/*
 * Pins an item's top, start and end to the parent, leaving its bottom and height unset.
 */
package features.carTemplate.ui

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {

    override fun invoke(sc: ConstrainScope) {

        val parent = sc.parent

        sc.top.linkTo(parent.top)

        sc.end.linkTo(parent.end)

        sc.start.linkTo(parent.start)

    }

}
