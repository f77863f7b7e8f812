/*
 * Stacks three layout ids vertically: the toolbar is pinned to the top, the bottom action to the
 * bottom, and the main content fills the gap between them.
 */
package app.ui.list

import androidx.constraintlayout.compose.ConstraintSetScope

internal val PassengerConstraintSet: ConstraintSetScope.() -> Unit = {
    val mainContent = LayoutId.MAIN_CONTENT
    val toolbarContent = LayoutId.TOOLBAR_CONTENT
    val bottomAction = LayoutId.BOTTOM_ACTION

    val toolbarRef = createRefFor(toolbarContent)
    val bottomRef = createRefFor(bottomAction)

    constrain(toolbarRef, ParentEdgeConstraints)
    constrain(
        createRefFor(mainContent),
        BelowRefConstraints(
            topRef = toolbarRef,
            bottomRef = bottomRef,
        ),
    )
    constrain(bottomRef, BottomConstraints)
}
