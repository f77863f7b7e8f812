/*
 * Builds a constraint set in two steps: it first creates one reference for each of the four layout
 * ids, then constrains each block, because the later constraints need references that already
 * exist.
 */
package app.lifecycle2

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import app.ui.LayoutIds as ContentId

// Constraints for the toolbar, header, main and error content of the screen
internal object ConstraintSetBuilder : Function1<ConstraintSetScope, Unit> {
    override fun invoke(p1: ConstraintSetScope) {
        val toolbarRef: ConstrainedLayoutReference = p1.createRefFor(ContentId.TOOLBAR_CONTENT)
        val headerRef: ConstrainedLayoutReference = p1.createRefFor(ContentId.HEADER_CONTENT)
        val mainRef: ConstrainedLayoutReference = p1.createRefFor(ContentId.MAIN_CONTENT)
        val errorRef: ConstrainedLayoutReference = p1.createRefFor(ContentId.ERROR_CONTENT)
        p1.constrain(toolbarRef, ConstraintsLambda)
        // Each constraint object is built from the reference it anchors to: the header and error
        // blocks use the toolbar reference, and the main block uses the header reference.
        p1.constrain(headerRef, BottomConstraints(toolbarRef))
        p1.constrain(mainRef, DividerConstraints(headerRef))
        p1.constrain(errorRef, EndConstraints(toolbarRef))
    }
}
