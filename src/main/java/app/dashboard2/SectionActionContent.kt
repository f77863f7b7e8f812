/*
 * Holds an action label's text and click handler, and draws them with RightActionText when invoked
 * as a composable.
 */
package app.dashboard2

import androidx.compose.runtime.Composable

internal class SectionActionContent(
    val text: String,
    val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        RightActionText(rightActionText = text, onActionClicked = onClick)
    }
}
