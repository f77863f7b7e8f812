/*
 * Builds the calendar screen's constraint set from three references keyed by ComponentType ids:
 * the toolbar at the top, the main content below it, and the bottom content at the parent's
 * bottom. Layout children must carry the same ids to be placed.
 */
package railway.calendar.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import railway.dashboard.item.ComponentType

class RailwayCalendarConstraints(
    private val showBottomBar: Boolean,
) : (ConstraintSetScope) -> Unit {

    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val mainContent = ConstrainedLayoutReference(ComponentType.MAIN_CONTENT)
        val anchorState = ConstrainedLayoutReference(ComponentType.TOOLBAR_CONTENT)
        val bottomAnchorState = ConstrainedLayoutReference(ComponentType.BOTTOM_CONTENT)

        constraintSetScope.constrain(anchorState, ConstrainParentBlock)
        constraintSetScope.constrain(
            mainContent,
            ConstrainMainContentBlock(
                anchorState = anchorState,
                showToolbar = showBottomBar,
                bottomAnchorState = bottomAnchorState,
            ),
        )
        constraintSetScope.constrain(bottomAnchorState, ConstrainBottomContentBlock)
    }
}
