/*
 * Creates references for the three layout ids and constrains each; the toolbar and bottom
 * references are made first because the main content links to both.
 */
package reservationtime.ui

import androidx.constraintlayout.compose.ConstraintSetScope

val ScreenConstraintSet: ConstraintSetScope.() -> Unit = {
    val toolbarRef = createRefFor(MainContentLayoutId.TOOLBAR_CONTENT)
    val bottomContentRef = createRefFor(MainContentLayoutId.BOTTOM_CONTENT)

    constrain(toolbarRef, ToolbarConstraints)
    constrain(
        createRefFor(MainContentLayoutId.MAIN_CONTENT),
        createMainContentConstraints(toolbarRef, bottomContentRef)
    )
    constrain(bottomContentRef, BottomContentConstraints)
}
