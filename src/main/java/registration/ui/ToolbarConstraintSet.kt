/*
 * Supplies Compose ConstraintLayout constraints for children identified by OrderNavType ids.
 * Toolbar, title, text field and permissions stack downward between two guidelines, the button is
 * pinned to the bottom, and the loading indicator is centred in the parent. The layout's children
 * must carry the same OrderNavType ids for these constraints to reach them.
 */
package registration.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

internal class ToolbarConstraintSet(
    private val dimens: SuperSizes
) : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            val toolbar = createRefFor(OrderNavType.TOOLBAR)
            val title = createRefFor(OrderNavType.TITLE)
            val textField = createRefFor(OrderNavType.TEXT_FIELD)
            val permissions = createRefFor(OrderNavType.PERMISSIONS)
            val button = createRefFor(OrderNavType.BUTTON)
            val loadingIndicator = createRefFor(OrderNavType.LOADING_INDICATOR)

            // Both guidelines sit screenPadding in from the parent edges, and toolbar, title, text
            // field and button span exactly between them.
            val contentRef = createGuidelineFromStart(dimens.spacing.screenPadding)
            val endContentRef = createGuidelineFromEnd(dimens.spacing.screenPadding)

            constrain(loadingIndicator) {
                centerTo(parent)
            }

            constrain(toolbar) {
                start.linkTo(contentRef)
                end.linkTo(endContentRef)
                top.linkTo(parent.top)

                width = Dimension.fillToConstraints
            }

            constrain(title) {
                start.linkTo(contentRef)
                end.linkTo(endContentRef)

                // Only the title is separated from the item above by screenPadding, while the text
                // field and permissions use itemSpacing.
                top.linkTo(toolbar.bottom, dimens.spacing.screenPadding)

                width = Dimension.fillToConstraints
            }

            constrain(textField) {
                start.linkTo(contentRef)
                end.linkTo(endContentRef)

                top.linkTo(title.bottom, dimens.spacing.itemSpacing)

                width = Dimension.fillToConstraints
            }

            // Permissions are indented relative to the text field's start edge.
            constrain(permissions) {
                start.linkTo(textField.start, dimens.spacing.small)
                end.linkTo(endContentRef)

                top.linkTo(textField.bottom, dimens.spacing.itemSpacing)

                width = Dimension.fillToConstraints
            }

            constrain(button) {
                start.linkTo(contentRef)
                end.linkTo(endContentRef)
                // The button is anchored only to the bottom, independent of the stacked content
                // above it.
                bottom.linkTo(parent.bottom, dimens.spacing.screenPadding)

                width = Dimension.fillToConstraints
            }
        }
    }
}
