/*
 * Pins an element's top, start and end to the parent and leaves its height to its content;
 * MainConstraintSet applies it to the toolbar.
 */
package quadara

import androidx.constraintlayout.compose.ConstrainScope

object TopBarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val referenceConstraints = scope.parent

        scope.top.linkTo(referenceConstraints.top)
        scope.start.linkTo(referenceConstraints.start)
        scope.end.linkTo(referenceConstraints.end)
    }
}
