/*
 * Builds a ConstraintLayout set for five slots. The toolbar is pinned to the top. Main content
 * sits below it and ends at the parent bottom or above the bottom slot, depending on isExpanded.
 * An empty-state area fills the space below the toolbar, and the bottom slot and a full-size
 * loader are also placed.
 */
package groups.templates.ui

import androidx.constraintlayout.compose.ConstraintSetScope

class BuildConstraintSetLambda(
    private val isExpanded: Boolean
) : (ConstraintSetScope) -> Unit {
    override fun invoke(cst: ConstraintSetScope): Unit = with(cst) {
        // References are created by ConstraintSlot key, so each composable tagged with the same
        // layout id receives the matching constraints.
        val mainRef = createRefFor(ConstraintSlot.MAIN_CONTENT)
        val bottomRef = createRefFor(ConstraintSlot.BOTTOM_CONTENT)
        val toolbarRef = createRefFor(ConstraintSlot.TOOLBAR_CONTENT)
        val emptyRef = createRefFor(ConstraintSlot.EMPTY_CONTENT)
        val loaderRef = createRefFor(ConstraintSlot.LOADER_CONTENT)

        constrain(toolbarRef, ConstrainEdgesLambda)
        constrain(mainRef, ConstrainConditionalLambda(toolbarRef, isExpanded, bottomRef))
        constrain(emptyRef, ConstrainWithIndicatorLambda(toolbarRef))
        constrain(bottomRef, ConstrainOffsetLambda)
        constrain(loaderRef, ConstrainLoaderLambda)
    }
}
