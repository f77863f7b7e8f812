/*
 * Pins a layout to the parent's top, start and end; with no bottom link, its height stays its own.
 */
package groups.templates.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesLambda : (ConstrainScope) -> Unit {
    override fun invoke(edge: ConstrainScope): Unit = with(edge) {
        val parentRef = parent
        top.linkTo(parentRef.top)
        end.linkTo(parentRef.end)
        start.linkTo(parentRef.start)
    }
}
