/*
 * Centers the loader on the parent and makes it match the parent's width and height, so it covers
 * the whole layout.
 */
package groups.templates.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainLoaderLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        centerTo(parent)

        width = Dimension.matchParent
        height = Dimension.matchParent
    }
}
