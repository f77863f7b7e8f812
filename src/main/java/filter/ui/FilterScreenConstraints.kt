package filter.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * References are matched to composables by AppComponent ids, so each child's layoutId must use
 * these same values. Only the toolbar is constrained to the parent alone; the selected filters and
 * the loading indicator anchor to it.
 */
internal object FilterScreenConstraints : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val toolbarRef = ConstrainedLayoutReference(AppComponent.TOOLBAR)
        val contentRef = ConstrainedLayoutReference(AppComponent.CONTENT)
        val bottomContentRef = ConstrainedLayoutReference(AppComponent.BOTTOM_CONTENT)
        val selectedFiltersRef = ConstrainedLayoutReference(AppComponent.SELECTED_FILTERS)
        val loadingIndicatorRef = ConstrainedLayoutReference(AppComponent.LOADING_INDICATOR)
        scope.constrain(toolbarRef, ParentEdgesConstraint)
        scope.constrain(selectedFiltersRef, AnchoredConstraint(toolbarRef))
        scope.constrain(contentRef, AnchoredEndConstraint(selectedFiltersRef, bottomContentRef))
        scope.constrain(bottomContentRef, CenteredConstraint)
        scope.constrain(loadingIndicatorRef, ToolbarAnchorConstraints(toolbarRef))
    }
}
