/*
 * Returns constraints that center an item horizontally in its parent and place its top below the
 * anchor's bottom with the small spacing margin.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.sizes.SuperSizes

internal fun TopToStartConstraints(anchor: ConstrainedLayoutReference, dimens: SuperSizes): (ConstrainScope) -> Unit {

    return {
        it.centerHorizontallyTo(it.parent)
        it.top.linkTo(anchor.bottom, margin = dimens.spacing.small)
    }

}
