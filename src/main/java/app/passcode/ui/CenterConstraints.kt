/*
 * Returns constraints that pin an item to the parent top, centered between the parent's start and
 * end.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstrainScope

internal fun CenterConstraints(): (ConstrainScope) -> Unit {

    return {
        val c = it.parent
        it.top.linkTo(c.top)
        it.end.linkTo(c.end)
        it.start.linkTo(c.start)
    }

}
