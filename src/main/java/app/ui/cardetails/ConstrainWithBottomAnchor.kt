package app.ui.cardetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies constraints to a [ConstrainScope] based on the bottom edge of the parent:
 *
 * - Links the top of the scope to the bottom of the provided [anchor].
 * - Anchors the scope's end and start to the parent's end and start respectively.
 * - Anchors the scope's bottom to the parent's bottom.
 * - Lets the height fill the space between the vertical constraints.
 */
class ConstrainWithBottomAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The top starts under anchor, so anchor has to sit higher in the same layout.
            top.linkTo(anchor.bottom)

            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            // The height spans from anchor's bottom to the parent's bottom. Removing either
            // vertical link leaves fillToConstraints without a span to fill.
            height = Dimension.fillToConstraints
        }
    }
}
