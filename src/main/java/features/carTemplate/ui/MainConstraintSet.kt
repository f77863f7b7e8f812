/*
 * Lays out the screen over four LayoutIds slots: the toolbar at the top, bottom content at the
 * bottom, main content between them, and the loader filling everything below the toolbar. All four
 * references are created before any constraint, because the main and loader constraints link to
 * the toolbar and bottom references.
 */
package features.carTemplate.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import app.ui.LayoutIds as ConstraintSlot

object MainConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(constraintSet: ConstraintSetScope) {

        val mainRef = constraintSet.createRefFor(ConstraintSlot.MAIN_CONTENT)
        val bottomRef = constraintSet.createRefFor(ConstraintSlot.BOTTOM_CONTENT)
        val toolbarRef = constraintSet.createRefFor(ConstraintSlot.TOOLBAR_CONTENT)
        val loaderRef = constraintSet.createRefFor(ConstraintSlot.LOADER_CONTENT)

        constraintSet.constrain(
            toolbarRef,
            FillParentConstraints
        )

        constraintSet.constrain(
            mainRef,
            ToolbarConstraints(
                topRef = toolbarRef,
                bottomRef = bottomRef
            )
        )

        constraintSet.constrain(
            bottomRef,
            ToolbarBottomConstraints
        )

        constraintSet.constrain(
            loaderRef,
            LoaderConstraints(toolbarRef)
        )

    }

}
