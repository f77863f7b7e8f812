/*
 * Lays out a search screen in a ConstraintLayout with a toolbar pinned to the top and content
 * placed below it. A guide box of fixed height starts at the content's top. A background runs from
 * the parent top down to that guide's bottom. The background therefore covers the toolbar, the
 * margin above the content and the first guardianConstraint dp of the content. All four references
 * are resolved from SearchToolbarId values, so the composables must carry matching layout ids.
 */
package app.orders.ui

import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperSizes
import androidx.constraintlayout.compose.ConstraintSetScope

/** CONSTRAINT SET */
internal class OrdersConstraintSet(
    private val guardianConstraint: Float,
    private val dimens: SuperSizes,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // Each reference binds to the composable whose layout id equals the given SearchToolbarId.
        val toolbar = scope.createRefFor(SearchToolbarId.SEARCH_TOOLBAR)
        val content = scope.createRefFor(SearchToolbarId.CONTENT)
        val toolbarBottom = scope.createRefFor(SearchToolbarId.TOOLBAR_BOTTOM_GUIDELINE)
        val background = scope.createRefFor(SearchToolbarId.TOOLBAR_BACKGROUND)

        with(scope) {
            constrain(toolbar) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }

            constrain(toolbarBottom) {
                start.linkTo(parent.start)
                top.linkTo(content.top)
                end.linkTo(parent.end)
                // Example: a guardianConstraint of 24f makes the guide 24 dp tall, so the
                // background reaches 24 dp into the content.
                height = Dimension.value(guardianConstraint.dp)
            }

            constrain(content) {
                start.linkTo(parent.start)
                // The content starts spacing.content below the toolbar; its bottom is also linked,
                // so its wrapped height is placed between the toolbar and the parent bottom.
                top.linkTo(toolbar.bottom, margin = dimens.spacing.content)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                height = Dimension.wrapContent
            }

            constrain(background) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(toolbarBottom.bottom)
                // fillToConstraints sizes the background by its top and bottom links rather than
                // by its own content.
                this.height = Dimension.fillToConstraints
            }
        }
    }
}
