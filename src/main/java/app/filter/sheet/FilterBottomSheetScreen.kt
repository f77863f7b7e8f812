/*
 * Shows the filter UI, backed by a Hilt-provided view model whose state is collected and passed to
 * FilterScreen.
 */
package app.filter.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.filter.ui.FilterScreen
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel

@Composable
fun FilterBottomSheetScreen() {
    val viewModel = hiltViewModel<FilterBottomSheetScreenViewModel>()
    // Each new state recomposes FilterScreen.
    val state by viewModel.state.collectAsState()
    FilterScreen(viewModel, state)
}
