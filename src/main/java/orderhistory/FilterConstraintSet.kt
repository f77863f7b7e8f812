/*
 * Builds the filter screen's constraint set: the lazy list fills the space above the bottom action
 * bar, which is pinned to the parent's bottom edge.
 */
package orderhistory

import androidx.constraintlayout.compose.ConstraintSetScope

object FilterConstraintSet : (ConstraintSetScope) -> Unit {

    override fun invoke(constraintSetScope: ConstraintSetScope) {
        val headRef = constraintSetScope.createRefFor(FilterLayoutId.LAZY_COLUMN)
        val bottomRef = constraintSetScope.createRefFor(FilterLayoutId.SEARCH_BUTTON)
        constraintSetScope.constrain(headRef, SearchButtonConstraints(bottomRef))
        constraintSetScope.constrain(bottomRef, ClearButtonConstraints)
    }

}
