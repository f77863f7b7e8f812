/*
 * Returns constraints that pin an item below the parent's top with the regular spacing margin,
 * centered between the parent's start and end.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.theme.sizes.SuperSizes

internal fun SpacingConstraints(dimens: SuperSizes): (ConstrainScope) -> Unit {

    return {
        val c = it.parent
        it.top.linkTo(c.top, margin = dimens.spacing.regular)
        it.end.linkTo(c.end)
        it.start.linkTo(c.start)
    }

}
