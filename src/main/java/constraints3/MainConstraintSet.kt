/*
 * Builds the screen's complete constraint set. It creates references for the toolbar, main content
 * and bottom areas from the layout-ID constants, then applies each area's constraint block through
 * the scope. Layout children need matching layout IDs for these constraints to attach.
 */
package constraints3

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import constraints3.ReservationDetailsLayoutId as LayoutId

internal object MainConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(
        cs: ConstraintSetScope,
    ) {
        val mainRef = ConstrainedLayoutReference(LayoutId.MAIN_CONTENT)

        val toolbarRef =
            ConstrainedLayoutReference(LayoutId.TOOLBAR_CONTENT)

        val bottomRef =
            ConstrainedLayoutReference(LayoutId.BOTTOM_CONTENT)

        cs.constrain(toolbarRef, TopBarConstraintSet)
        // The content block receives the same reference objects that get the toolbar and bottom
        // constraints, so the three areas stay linked.
        val extracted = ContentConstraintSet(toolbarRef, bottomRef)

        cs.constrain(mainRef, extracted)

        cs.constrain(bottomRef, BottomBarConstraintSet)
    }
}
