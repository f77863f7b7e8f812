/*
 * Pins a constrained element to the parent's end, top and bottom edges, leaving its start edge
 * unconstrained.
 */
package checkout

import androidx.constraintlayout.compose.ConstrainScope

val ConstraintsSetup: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    top.linkTo(parent.top)
}
