/*
 * Places the receipt's main content below a given anchor and across the parent's width, with its
 * bottom edge chosen by screen mode.
 */
package app.receipt.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType

class ReceiptConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val mode: ReceiptScreenModeType,
    private val bottomAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        // Public services keep room for the bottom content below the page.
        if (mode == ReceiptScreenModeType.PUBLIC_SERVICES) {
            scope.bottom.linkTo(bottomAnchor.top)
        } else {
            scope.bottom.linkTo(scope.parent.bottom)
        }

        // The height spans exactly between the top link and the chosen bottom link, so in
        // PUBLIC_SERVICES mode the content ends where the bottom slot begins rather than running
        // under it.
        scope.height = Dimension.fillToConstraints
    }
}
