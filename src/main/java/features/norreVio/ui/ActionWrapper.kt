/*
 * Forwards the error flag and click callback unchanged to ActionButton from the manage NorreVio
 * package.
 */
package features.norreVio.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ActionButton

@Composable
fun ActionWrapper(isError: Boolean, onClick: () -> Unit) {
    ActionButton(isError, onClick)
}
