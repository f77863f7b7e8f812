/*
 * Builds the screen's ConstraintSet: the toolbar is pinned to the top, main content is placed
 * beneath it, and the bottom and status sections use shared constraint blocks.
 */
package railway.subscriptions.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

internal class SubscriptionsConstraints(
    private val isCompact: Boolean,
) : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {

        val toobarRef = scope.createRefFor(ScreenSection.TOOLBAR_CONTENT)

        scope.constrain(toobarRef, ConstrainToParentBlock)

        val mainRef = scope.createRefFor(ScreenSection.MAIN_CONTENT)
        // bottomRef must exist before mainBlock is built, because in compact mode the main block
        // links to it.
        val bottomRef = scope.createRefFor(ScreenSection.BOTTOM_CONTENT)
        // Main content starts at the toolbar's bottom. When isCompact is true, it ends at the
        // bottom section's top; otherwise it ends at the parent's bottom. fillToConstraints
        // stretches its height across that span.
        val mainBlock: ConstrainScope.() -> Unit = {

            top.linkTo(toobarRef.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(if (isCompact) bottomRef.top else parent.bottom)

            height = Dimension.fillToConstraints
        }

        scope.constrain(mainRef, mainBlock)


        scope.constrain(bottomRef, TopConstraintsBlock)

        val statusRef = scope.createRefFor(ScreenSection.STATUS_CONTENT)
        scope.constrain(statusRef, BottomConstraintsBlock)

    }
}
