package app.ui.cardetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies constraints to a [ConstrainScope] based on a boolean condition:
 *
 * - Links the top of the scope to the bottom of the provided [reference].
 * - Anchors the scope's end and start to the parent's end and start respectively.
 * - If [isNoImageVisible] is true, anchors the scope's bottom to the parent's bottom.
 *   Otherwise, anchors the scope's bottom to the provided [bottomReference]'s top.
 * - Lets the height fill the space between the vertical constraints.
 */
class ConditionalConstraints(
    private val reference: ConstrainedLayoutReference,
    private val isNoImageVisible: Boolean,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The top always sits under reference, whichever bottom anchor is chosen below.
            top.linkTo(reference.bottom)

            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // When true, the element stretches to the parent's bottom. When false, it stops at the
            // top of bottomReference.
            if (isNoImageVisible) {
                bottom.linkTo(parent.bottom)
            } else {
                bottom.linkTo(bottomReference.top)
            }
            // fillToConstraints uses both vertical links. The height is the gap between
            // reference's bottom and the chosen bottom anchor.
            height = Dimension.fillToConstraints
        }
    }
}
