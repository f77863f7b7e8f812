/*
 * A composable lambda that renders the alert snackbar content without arguments.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable

internal class ScreenPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DisplayAlertSnackBarContent()
    }
}
