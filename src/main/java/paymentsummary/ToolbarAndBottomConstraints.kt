/*
 * Constrains the main content between the toolbar's bottom and the bottom content's top, spanning
 * the parent's width, with its height filling that gap.
 */
package paymentsummary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class ToolbarAndBottomConstraints(
    private val toolbarRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        with(constrainAs) {
            top.linkTo(toolbarRef.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(bottomRef.top, margin = (-15).dp)

            // fillToConstraints makes the height follow the vertical links rather than the
            // content, so the main area takes the space between toolbar and bottom content.
            height = Dimension.fillToConstraints
        }
    }
}
