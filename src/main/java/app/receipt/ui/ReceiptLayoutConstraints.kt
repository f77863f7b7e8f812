/*
 * Builds the receipt screen's constraint set from three layout ids: the toolbar at the top, the
 * bottom content at the bottom and the main content between them. References are created by id, so
 * each composable must carry the matching ReceiptLayoutId as its layoutId to be placed.
 */
package app.receipt.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType

class ReceiptLayoutConstraints(
    val screenMode: ReceiptScreenModeType,
) : (ConstraintSetScope) -> Unit {

    override fun invoke(constraintSet: ConstraintSetScope) {
        val mainContent = constraintSet.createRefFor(ReceiptLayoutId.MAIN_CONTENT)
        val toolbar = constraintSet.createRefFor(ReceiptLayoutId.TOOLBAR_CONTENT)
        val bottomContentReference = constraintSet.createRefFor(ReceiptLayoutId.BOTTOM_CONTENT)
        constraintSet.constrain(toolbar, ToolbarConstraints)
        constraintSet.constrain(
            mainContent,
            ReceiptConstraints(toolbar, screenMode, bottomContentReference)
        )
        constraintSet.constrain(
            bottomContentReference,
            BottomConstraints
        )
    }
}
