/*
 * Builds the dashboard's constraint set. The toolbar reference uses ConstrainTopStartLambda, the
 * main content uses ConstrainDashboardMainContentBlock anchored to the toolbar, and the
 * destination picker uses ConstrainBottomLambda. Layout children must carry the matching
 * ComponentType ids.
 */
package railway.dashboard.item

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope

object DestinationPickerConstraints : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val mainContent = ConstrainedLayoutReference(ComponentType.MAIN_CONTENT)
        val anchorState = ConstrainedLayoutReference(ComponentType.TOOLBAR_CONTENT)
        val bottomAnchorState = ConstrainedLayoutReference(ComponentType.DESTINATION_PICKER)

        constraintSetScope.constrain(anchorState, ConstrainTopStartLambda)
        constraintSetScope.constrain(
            mainContent,
            ConstrainDashboardMainContentBlock(anchorState),
        )
        constraintSetScope.constrain(bottomAnchorState, ConstrainBottomLambda)
    }
}
