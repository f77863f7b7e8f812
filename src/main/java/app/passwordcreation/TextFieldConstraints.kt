/*
 * Pins an element to the parent's bottom with the large spacing margin and stretches its width
 * between two vertical anchors. Its top is left free, so its height is its own. The screen applies
 * it to the continue button.
 */
package app.passwordcreation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

class TextFieldConstraints(
    private val startAnchor: VerticalAnchor,
    private val endAnchor: VerticalAnchor,
    private val dimens: SuperSizes,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) =
        scope.run {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)
            bottom.linkTo(parent.bottom, margin = dimens.spacing.large)
            width = Dimension.fillToConstraints
        }
}
