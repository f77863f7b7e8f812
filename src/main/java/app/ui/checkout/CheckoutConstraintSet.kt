/*
 * Builds the ConstraintLayout constraints for the checkout screen: the toolbar is pinned to the
 * top, the main content and the error component fill the space below it, and the bottom content is
 * anchored to the bottom edge. The hasError flag given at construction decides where the main
 * content ends. The class is a function over ConstraintSetScope, so it can be passed wherever a
 * constraint-set lambda is expected.
 */
package app.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import app.ui.checkout.CheckoutOptionsLayoutId as LayoutId
import androidx.constraintlayout.compose.Dimension

private class CheckoutConstraintSet(
    private val hasError: Boolean,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSet: ConstraintSetScope) {
        with(constraintSet) {
            val mainContent = createRefFor(LayoutId.MAIN_CONTENT)
            val bottomContent = createRefFor(LayoutId.BOTTOM_CONTENT)
            val toolbarContent = createRefFor(LayoutId.TOOLBAR_CONTENT)
            // Each reference binds to the child whose layoutId matches, so these four ids must be
            // the ones set on the composables.
            val errorComponent = createRefFor(LayoutId.ERROR_COMPONENT)

            constrain(toolbarContent) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }

            // With an error the main content stops above the bottom content.
            constrain(mainContent) {
                top.linkTo(toolbarContent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                if (hasError) {
                    bottom.linkTo(bottomContent.top)
                } else {
                    bottom.linkTo(parent.bottom)
                }
                // fillToConstraints makes the height span from the top link to the bottom link, so
                // with an error the content area shrinks by the height of the bottom content.
                height = Dimension.fillToConstraints
            }

            // The error component spans the same area the main content has without an error, from
            // the toolbar's bottom to the parent's bottom, so it overlaps the bottom content.
            constrain(errorComponent) {
                top.linkTo(toolbarContent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }

            // Negative margins let the bottom content reach past the parent edges.
            constrain(bottomContent) {
                // With fillToConstraints, the two -1.5 dp margins make the width the parent width
                // plus 3 dp, and the bottom edge sits 1 dp below the parent.
                start.linkTo(parent.start, (-1.5).dp)
                end.linkTo(parent.end, (-1.5).dp)
                bottom.linkTo(parent.bottom, (-1).dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
    }
}
