/*
 * Builds the constraint set for four layout ids. The header is constrained with
 * FillParentConstraints. The main content and the empty content are both constrained relative to
 * header and button, through separate blocks. The button gets its own trailing margin constraints.
 */
package app.filter.details3

import androidx.constraintlayout.compose.ConstraintSetScope
import app.filter.details3.FilterDetailsLayoutId.BUTTON_CONTENT
import app.filter.details3.FilterDetailsLayoutId.EMPTY_CONTENT
import app.filter.details3.FilterDetailsLayoutId.HEADER_CONTENT
import app.filter.details3.FilterDetailsLayoutId.MAIN_CONTENT

internal object ContentConstraintsLayout : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // The destructured references follow the order in which the ids are passed, so
            // reordering either side swaps which composable each ref constrains.
            val (header, content, empty, button) = createRefsFor(HEADER_CONTENT, MAIN_CONTENT, EMPTY_CONTENT, BUTTON_CONTENT)

            constrain(header, FillParentConstraints)

            val headerContentConstraints = AnchorConstraints(
                anchor = header,
                otherAnchor = button,
            )
            constrain(
                ref = content,
                constrainBlock = headerContentConstraints,
            )

            // The empty content uses the same two anchors as the main content but through
            // BelowAnchorConstraints instead of AnchorConstraints.
            val headerEmptyConstraints = BelowAnchorConstraints(
                anchor = header,
                otherAnchor = button,
            )

            constrain(
                ref = empty,
                constrainBlock = headerEmptyConstraints,
            )

            constrain(button, TrailingMarginConstraints)
        }
    }
}
