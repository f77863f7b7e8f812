/*
 * Pins the top bar to the parent's top, start and end edges, leaving its width and height at their
 * default sizing.
 */
package constraints3

import androidx.constraintlayout.compose.ConstrainScope

internal object TopBarConstraintSet :
    (ConstrainScope) -> Unit {
    override fun invoke(
        constraintScope: ConstrainScope,
    ) {
        with(constraintScope) {

            end.linkTo(parent.end)
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
