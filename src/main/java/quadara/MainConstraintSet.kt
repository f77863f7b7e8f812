/*
 * Builds the screen's constraint set: the toolbar slot is pinned to the top of the parent, and the
 * main content slot fills the space below it.
 */
package quadara

import androidx.constraintlayout.compose.ConstraintSetScope

object MainConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val contentReference = createRefFor(ContentSlot.MAIN_CONTENT)

            val topBar = createRefFor(ContentSlot.TOOLBAR_CONTENT)
            constrain(topBar, TopBarConstraints)

            // Passing the toolbar reference lets the content's top link to the toolbar's bottom.
            val constrainScope = ContentConstraints(topBar)
            constrain(contentReference, constrainScope)
        }
    }
}
