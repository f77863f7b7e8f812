/*
 * Composes DisplayAlertSnackBarContent from the manage NorreVio package, taking and passing no
 * arguments.
 */
package features.norreVio.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.DisplayAlertSnackBarContent

@Composable
fun ContentWrapper() {
    DisplayAlertSnackBarContent()
}
