/*
 * Builds the screen's constraint set from three layout ids: the toolbar at the top, the bottom
 * content pinned to the parent's bottom, and the main content stretched between them.
 */
package paymentsummary

import androidx.constraintlayout.compose.ConstraintSetScope
import app.receipt.ui.ToolbarConstraints
import paymentsummary.PaymentSummaryLayoutId as ContentId

internal object DetailsConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(
        constraints: ConstraintSetScope
    ) {
        with(constraints) {
            // References are looked up by id, so composables must tag themselves with the matching
            // PaymentSummaryLayoutId values.
            val main = createRefFor(ContentId.MAIN_CONTENT)
            val bottom = createRefFor(ContentId.BOTTOM_CONTENT)
            val top = createRefFor(ContentId.TOOLBAR_CONTENT)

            constrain(top, ToolbarConstraints)

            // Main content fills the space between the toolbar and the bottom content
            constrain(main, ToolbarAndBottomConstraints(top, bottom))

            constrain(bottom, BottomConstraints)
        }
    }
}
