/*
 * Unpacks a car template details state into the three flags that ActionsBar takes: checked,
 * expanded and enabled.
 */
package app.ui.cardetails

import androidx.compose.runtime.Composable
import uistate.CarTemplateDetailsUiState

@Composable
fun ActionsBarItem(
    state: CarTemplateDetailsUiState,
) {
    ActionsBar(state.isChecked, state.isExpanded, state.isEnabled)
}
