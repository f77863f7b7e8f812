package app.ui.cardetails

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Applies constraints to a [ConstrainScope]:
 *
 * - Constrains the end to the parent's end.
 * - Constrains the start to the parent's start.
 * - Constrains the top to the parent's top.
 */
object ConstrainToParent : (ConstrainScope) -> Unit {
    /**
     * With no bottom link, the height follows the content. Linking both start and end centres it
     * horizontally.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
