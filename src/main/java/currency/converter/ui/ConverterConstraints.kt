/*
 * Builds the converter's constraint set from the two layout ids. The toolbar is pinned to the
 * parent's top at full width. The content is stretched from the toolbar's bottom to the parent's
 * bottom, so it takes exactly the height the toolbar leaves.
 */
package currency.converter.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/** The converter screen's layout: the toolbar on top, the selector and num pad filling the rest below it. */
object ConverterConstraints : (ConstraintSetScope) -> Unit {

    override fun invoke(scope: ConstraintSetScope) {
        val toolbar = scope.createRefFor(ConverterLayoutId.TOOLBAR_CONTENT)
        val content = scope.createRefFor(ConverterLayoutId.MAIN_CONTENT)
        scope.constrain(toolbar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        scope.constrain(content) {
            // Linking to the toolbar's bottom, not the parent's top, keeps the content from
            // sliding under the toolbar.
            top.linkTo(toolbar.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
