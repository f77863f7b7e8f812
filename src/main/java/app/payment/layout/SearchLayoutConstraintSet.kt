/*
 * Constraint set for ConstraintLayout in Compose; composables tagged with the dashboard's layout
 * ids are placed by it.
 */
package app.payment.layout

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.payment.layout.PaymentsDashboardLayoutId as ContentId

// Search content pinned to the top, main content filling the space below it.
val SearchLayoutConstraintSet: ConstraintSetScope.() -> Unit = {
    val mainContent = createRefFor(ContentId.MAIN_CONTENT)
    val searchContent = createRefFor(ContentId.SEARCH_CONTENT)

    constrain(searchContent) {
        // No bottom constraint is set, so the search block keeps its own height.
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
    }

    constrain(mainContent) {
        // Main content hangs from the search block's bottom, so it shifts whenever search height
        // changes.
        top.linkTo(searchContent.bottom)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        // Height fills the gap to the parent bottom, e.g. parent 800, search 120 gives main
        // content 680.
        height = Dimension.fillToConstraints
    }
}
