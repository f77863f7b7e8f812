/*
 * Builds the dashboard's Compose ConstraintLayout set for the toolbar, selected filters and
 * content areas keyed by ListingLayoutId. The toolbar uses ConstraintLayoutBuilder, and the
 * filters use AlternateConstraintBuilder, which is given the toolbar reference.
 */
package app.home.layout

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.home.layout.ListingLayoutId as LayoutSection

object DashboardConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(set: ConstraintSetScope) {
        val toolbarReference = set.createRefFor(LayoutSection.TOOLBAR)
        val contentReference = set.createRefFor(LayoutSection.CONTENT)
        val selectedFiltersReference = set.createRefFor(LayoutSection.SELECTED_FILTERS)

        set.constrain(toolbarReference, ConstraintLayoutBuilder)
        set.constrain(
            selectedFiltersReference,
            AlternateConstraintBuilder(toolbarReference)
        )

        set.constrain(contentReference) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // The content is anchored under the filters and over the parent bottom. With
            // fillToConstraints it stretches across that whole gap, so a change in the filters'
            // height resizes the content.
            top.linkTo(selectedFiltersReference.bottom)
            bottom.linkTo(parent.bottom)

            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
