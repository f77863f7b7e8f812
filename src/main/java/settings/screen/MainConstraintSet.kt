/*
 * Builds a ConstraintLayout constraint set that stacks a toolbar above the main content, with each
 * reference matched by layout id. The ConstraintSetScope context parameter means it must be called
 * from inside a ConstraintSet builder.
 */
package settings.screen

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

object MainConstraintSet {
    context(scope: ConstraintSetScope)
    fun constraints() {
        with(scope) {

            // These refs bind only to composables tagged with the same ContentLayoutId values
            // through layoutId; an untagged child gets none of these constraints.
            val mainRef = createRefFor(ContentLayoutId.MAIN_CONTENT)
            val toolbarRef = createRefFor(ContentLayoutId.TOOLBAR_CONTENT)

            constrain(toolbarRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                width = Dimension.fillToConstraints
                // The toolbar is as tall as its content, so that height decides where the main
                // content starts.
                height = Dimension.wrapContent
            }

            // Main content fills the space between the toolbar and the parent's bottom.
            constrain(mainRef) {
                top.linkTo(toolbarRef.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        }
    }
}
