/*
 * Returns constraints that center an item horizontally in its parent and keep its bottom 136 dp
 * above the anchor's top.
 */
package app.passcode.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun Width136Constraints(anchor: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    return {
        it.centerHorizontallyTo(it.parent)
        it.bottom.linkTo(anchor.top, margin = 136.dp)
    }

}
