/*
 * Stretches an element across the space between two vertical anchors, and vertically from the
 * bottom of one reference to the top of another, with the field-spacing margin at both ends. The
 * screen uses it for the content column, placed between the toolbar and the button.
 */
package app.passwordcreation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

class ButtonConstraints(
    private val startAnchor: VerticalAnchor,
    private val endAnchor: VerticalAnchor,
    private val topReference: ConstrainedLayoutReference,
    private val dimens: SuperSizes,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) =
        scope.run {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)
            top.linkTo(topReference.bottom, margin = dimens.components.fieldSpacing)
            bottom.linkTo(bottomReference.top, margin = dimens.components.fieldSpacing)
            // With fillToConstraints in both directions, the size comes from the links and is not
            // the content's own. Without it, the element would wrap its content and sit centered
            // between them.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
}
