package dashboard.ui

import anchors.AnchorLinks
import androidx.appcompat.widget.p_2
import app.home.navigation.ConstrainScope
import app.home.navigation.ConstrainedReference
import app.home.navigation.DimensionValue
import app.home.navigation.WrapContentDimension

/**
 * The top links to the given reference's bottom rather than the parent's, so this content sits
 * below it.
 */
class SectionsLayoutConstraints(val anchors: ConstrainedReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val s = scope.parent
        AnchorLinks.linkTo(scope.start, s.start, 0f, 6) // content
        p_2.R(scope.top, anchors.bottom, 0f, 6) // search
        AnchorLinks.linkTo(scope.end, s.end, 0f, 6)
        p_2.R(scope.bottom, s.bottom, 0f, 6)
        scope.setDimension(DimensionValue(WrapContentDimension))
    }
}
