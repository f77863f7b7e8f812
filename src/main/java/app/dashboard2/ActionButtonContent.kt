/*
 * Wraps RightActionText as a composable that shows the given text and passes clicks straight to
 * onClick.
 */
package app.dashboard2

import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtonContent(text: String, onClick: () -> Unit) {
    RightActionText(rightActionText = text, onActionClicked = onClick)
}
