/*
 * Gets the Hilt view model, collects its state into Compose state, and passes both to Screen.
 */
package app.filter.details2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.filter.details3.Screen
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel

@Composable
fun FilterDetailsScreenContainer() {
    val sViewModel = hiltViewModel<FilterDetailsScreenViewModel>()
    val state by sViewModel.state.collectAsState()
    Screen(screen = sViewModel, state = state)

    // Keyed on Unit, so search is cleared once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sViewModel.commands.onClearSearch()
    }

}
