/*
 * Creates references for the screen's three regions by layout id and stacks them vertically:
 * toolbar at the top, bottom bar at the bottom, content between them.
 */
package app.payment.screen2

import androidx.constraintlayout.compose.ConstraintSetScope

object ScreenConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val content = scope.createRefFor(BoxLayout.MAIN_CONTENT)
        val toolbar = scope.createRefFor(BoxLayout.TOOLBAR_CONTENT)
        val bottomBar = scope.createRefFor(BoxLayout.BOTTOM_CONTENT)
        scope.apply {
            constrain(toolbar, ParentTopConstraints)
            // Content is constrained against the toolbar and bottom bar references, so all three
            // references are created first.
            constrain(content, ContentConstraints(toolbar, bottomBar))
            constrain(bottomBar, BottomConstraints)
        }
    }
}
