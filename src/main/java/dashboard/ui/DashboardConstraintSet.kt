/*
 * Builds the dashboard layout in two steps. First the search reference is pinned to the top of its
 * parent.
 */
package dashboard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.home.navigation.ConstraintAnchors
import androidx.constraintlayout.compose.ConstraintSetScope

object DashboardConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        scope.constrain(REF, SectionConstraints)
        // Then a scope is created for the content id and SectionsLayoutConstraints, anchored on
        // the search reference, is applied to it. Only that scope's collected tasks are appended
        // to the set, so the content ends up placed below the search bar.
        scope.tasks.addAll(
            SectionsLayoutConstraints(REF)
                .run {
                    ConstrainScope(CONTENT).apply(::invoke).tasks
                }
        )
    }

    private val REF = ConstrainedLayoutReference(ConstraintId.SEARCH)

    private val CONTENT = ConstraintId.CONTENT

    private val START = ConstraintAnchors.StartAnchor(-2, CONTENT)
    private val TOP = ConstraintAnchors.EndAnchor(0, CONTENT)

    private val BOTTOM = ConstraintAnchors.StartAnchor(-1, CONTENT)
    private val END = ConstraintAnchors.EndAnchor(1, CONTENT)
}
