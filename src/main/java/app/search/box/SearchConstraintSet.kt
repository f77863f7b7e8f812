/*
 * Builds constraint layout rules for a status bar placeholder with a search box below it. The
 * placeholder sits at the parent's top at full width. The search box spans the parent horizontally
 * and sits between the placeholder's bottom and the parent's bottom, with a searchBoxVertical
 * margin on each side and a fixed 40 dp height.
 */
package app.search.box

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.theme.sizes.SuperSizes

class SearchConstraintSet(
    val dimens: SuperSizes
) : (ConstraintSetScope) -> Unit {
    operator override fun invoke(scope: ConstraintSetScope) {
        // References are created from layout ids, so only children carrying these same ids are
        // placed by these rules.
        val statusBarRef = ConstrainedLayoutReference(SearchBoxLayoutId.STATUS_BAR_PLACEHOLDER)
        val searchBoxRef = ConstrainedLayoutReference(SearchBoxLayoutId.SEARCH_BOX)
        scope.constrain(statusBarRef) {
            top.linkTo(parent.top)
            width = Dimension.matchParent
        }
        scope.constrain(searchBoxRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(
                anchor = statusBarRef.bottom,
                margin = this@SearchConstraintSet.dimens.spacing.searchBoxVertical
            )
            bottom.linkTo(
                anchor = parent.bottom,
                margin = this@SearchConstraintSet.dimens.spacing.searchBoxVertical
            )
            width = Dimension.fillToConstraints
            height = Dimension.value(40.dp)
        }
    }
}
