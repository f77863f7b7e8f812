/*
 * Returns constraints that center an item horizontally in its parent and place it vertically
 * between two anchors: below startAnchor and above endAnchor, each with the regular spacing
 * margin.
 */
package app.passcode.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.sizes.SuperSizes

internal fun ChainConstraints(
    startAnchor: ConstrainedLayoutReference,
    dimens: SuperSizes,
    endAnchor: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    return {
        it.centerHorizontallyTo(it.parent)
        it.top.linkTo(startAnchor.bottom, margin = dimens.spacing.regular)
        it.bottom.linkTo(endAnchor.top, margin = dimens.spacing.regular)
    }

}
