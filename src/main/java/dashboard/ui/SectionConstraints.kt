package dashboard.ui

import anchors.AnchorLinks
import androidx.appcompat.widget.p_2
import app.home.navigation.ConstrainScope

object SectionConstraints : (ConstrainScope) -> Unit {
    /**
     * Links start, top and end to the parent's edges and leaves the bottom free.
     */
    override fun invoke(scope: ConstrainScope) {
        val items = scope.parent
        AnchorLinks.linkTo(scope.start, items.start, 0f, 6)
        p_2.R(scope.top, items.top, 0f, 6)
        AnchorLinks.linkTo(scope.end, items.end, 0f, 6)
    }
}
