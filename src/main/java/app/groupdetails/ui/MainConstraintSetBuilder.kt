/*
 * Builds the screen's constraint set from one builder per section. The toolbar is constrained
 * directly with ToolbarConstraint. Main content is placed against the toolbar and bottom
 * references, using isCompact. Empty content is placed against the toolbar, bottom content uses
 * FillParentConstraint, and the loader is centred. For main, empty and loader, a standalone
 * ConstrainScope is filled by its builder and its constraints are then copied into
 * scope.constraints.
 */
package app.groupdetails.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.home.navigation.ConstraintAnchors
import androidx.constraintlayout.compose.ConstraintSetScope

class MainConstraintSetBuilder(
    private val isCompact: Boolean
) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val mainContent = LayoutSection.MAIN_CONTENT
        ConstraintAnchors.StartAnchor(-2, mainContent)
        ConstraintAnchors.EndAnchor(0, mainContent)
        ConstraintAnchors.StartAnchor(-1, mainContent)
        ConstraintAnchors.EndAnchor(1, mainContent)

        val bottomContentRefAnchor = LayoutSection.BOTTOM_CONTENT
        val bottomContentRef = ConstrainedLayoutReference(bottomContentRefAnchor)

        val toolbarContent = LayoutSection.TOOLBAR_CONTENT
        val toolbarContentTarget = ConstrainedLayoutReference(toolbarContent)

        val emptyTarget = LayoutSection.EMPTY_CONTENT
        ConstraintAnchors.StartAnchor(-2, emptyTarget)
        ConstraintAnchors.EndAnchor(0, emptyTarget)
        ConstraintAnchors.StartAnchor(-1, emptyTarget)
        ConstraintAnchors.EndAnchor(1, emptyTarget)

        val loaderTarget = LayoutSection.LOADER_CONTENT
        ConstraintAnchors.StartAnchor(-2, loaderTarget)
        ConstraintAnchors.EndAnchor(0, loaderTarget)
        ConstraintAnchors.StartAnchor(-1, loaderTarget)
        ConstraintAnchors.EndAnchor(1, loaderTarget)

        // The toolbar reference is created before any builder that needs it, because both main and
        // empty content are constrained against it.
        scope.constrain(toolbarContentTarget, ToolbarConstraint)

        val toolbarConstraintBuilder =
            ToolbarContentConstraint(toolbarContentTarget, isCompact, bottomContentRef)
        // A hand-made ConstrainScope lets the builder be invoked as a function. Its constraints
        // reach the set only through the addAll that follows, so dropping that call would leave
        // main content unconstrained.
        val mainContentConstrainedScope = ConstrainScope(mainContent)
        toolbarConstraintBuilder(mainContentConstrainedScope)
        scope.constraints.addAll(mainContentConstrainedScope.constraints)

        val emptyContentConstraintBuilder = EmptyContentConstraint(toolbarContentTarget)
        val emptyContentConstrainedScope = ConstrainScope(emptyTarget)
        emptyContentConstraintBuilder(emptyContentConstrainedScope)
        scope.constraints.addAll(emptyContentConstrainedScope.constraints)

        // Bottom content goes through scope.constrain directly, like the toolbar, so no copying
        // step is needed.
        scope.constrain(bottomContentRef, FillParentConstraint)

        val loaderContentConstrainedScope = ConstrainScope(loaderTarget)
        // CenterConstraint is applied to its own loader scope, and its constraints are copied into
        // the set the same way as for main and empty content.
        CenterConstraint(loaderContentConstrainedScope)
        scope.constraints.addAll(loaderContentConstrainedScope.constraints)
    }
}
