/*
 * Builds the seat-selection ConstraintSet, with the toolbar at the parent's top and the main
 * content filling the space beneath it.
 */
package seatselection

import androidx.constraintlayout.compose.ConstraintSetScope

object SeatSelectionConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        constraintSetScope.run {
            val toolbarRef = createRefFor(SeatSection.TOOLBAR_CONTENT)
            val mainContentRef = createRefFor(SeatSection.MAIN_CONTENT)
            constrain(toolbarRef, ToolbarConstraintBlock)
            // Takes the toolbar reference because the main content's top is linked to the
            // toolbar's bottom.
            constrain(mainContentRef, MainContentConstraints(toolbarRef))
        }
    }
}
