/*
 * Pins the constrained element to its parent's start, top and end, leaving its bottom and height
 * free.
 */
package dashboard.ui

import androidx.constraintlayout.compose.ConstrainScope

object SectionConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val items = scope.parent
        scope.start.linkTo(items.start)
        scope.top.linkTo(items.top)
        scope.end.linkTo(items.end)
    }
}
