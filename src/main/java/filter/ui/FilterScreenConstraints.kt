package filter.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * References are matched to composables by FilterScreenLayoutId ids, so each child's layoutId must use
 * these same values. Only the toolbar is constrained to the parent alone; the selected filters and
 * the loading indicator anchor to it.
 */
internal object FilterScreenConstraints : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val toolbarRef = ConstrainedLayoutReference(FilterScreenLayoutId.TOOLBAR)
        val contentRef = ConstrainedLayoutReference(FilterScreenLayoutId.CONTENT)
        val bottomContentRef = ConstrainedLayoutReference(FilterScreenLayoutId.BOTTOM_CONTENT)
        val selectedFiltersRef = ConstrainedLayoutReference(FilterScreenLayoutId.SELECTED_FILTERS)
        val loadingIndicatorRef = ConstrainedLayoutReference(FilterScreenLayoutId.LOADING_INDICATOR)
        scope.constrain(toolbarRef, ParentEdgesConstraint)
        scope.constrain(selectedFiltersRef, AnchoredConstraint(toolbarRef))
        scope.constrain(contentRef, AnchoredEndConstraint(selectedFiltersRef, bottomContentRef))
        scope.constrain(bottomContentRef, CenteredConstraint)
        scope.constrain(loadingIndicatorRef, ToolbarAnchorConstraints(toolbarRef))
    }
}
