/*
 * Returns constraints that center an item horizontally and fix its bottom 200 dp above the
 * parent's bottom.
 */
package app.passcode.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal fun FixedWidthConstraints(): (ConstrainScope) -> Unit {

    return {
        val c = it.parent
        it.centerHorizontallyTo(c)
        it.bottom.linkTo(c.bottom, margin = 200.dp)
    }

}
