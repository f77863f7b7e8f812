/*
 * Constrains content to fill the parent horizontally, from the given reference's bottom down to
 * the parent's bottom, with its size set to wrap content.
 */
package dashboard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.home.navigation.DimensionValue
import app.home.navigation.WrapContentDimension

class SectionsLayoutConstraints(val anchors: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val s = scope.parent
        scope.start.linkTo(s.start) // content
        // Linking the top to the reference's bottom is what stacks the content beneath that
        // element instead of overlapping it.
        scope.top.linkTo(anchors.bottom) // search
        scope.end.linkTo(s.end)
        scope.bottom.linkTo(s.bottom)
        scope.setDimension(DimensionValue(WrapContentDimension))
    }
}
