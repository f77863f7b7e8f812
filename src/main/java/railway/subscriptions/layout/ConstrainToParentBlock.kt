/*
 * Constraint block pinning start, end and top to the parent, leaving bottom unconstrained.
 */
package railway.subscriptions.layout

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainToParentBlock: ConstrainScope.() -> Unit = {

    end.linkTo(parent.end)
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}
