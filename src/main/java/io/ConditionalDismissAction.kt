/*
 * Callback that hides the software keyboard when shouldDismiss is set, then runs an optional
 * dismiss handler.
 */
package io

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ConditionalDismissAction(
    private val shouldDismiss: Boolean,
    private val dismissable: SoftwareKeyboardController?,
    private val onDismiss: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (shouldDismiss) dismissable?.hide()
        // Runs even when shouldDismiss is false or there is no keyboard controller.
        onDismiss?.invoke()
    }
}
