/*
 * Shows a short snackbar with the given message and no action. It launches in the supplied scope
 * because showSnackbar suspends until the snackbar is dismissed, so the call itself returns at
 * once.
 */
package app.ui.checkout

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CheckoutOptionsSnackbarEffect(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    scope.launch {
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = null,
            duration = SnackbarDuration.Short,
        )
    }
}
