/*
 * Returns constraints that center an item horizontally in its parent and put its bottom above the
 * anchor's top, separated by the regular spacing.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.sizes.SuperSizes

internal fun EndConstraints(anchor: ConstrainedLayoutReference, dimens: SuperSizes): (ConstrainScope) -> Unit {

    return {
        it.centerHorizontallyTo(it.parent)
        it.bottom.linkTo(anchor.top, margin = dimens.spacing.regular)
    }

}
