/*
 * Shows banner sections bound to a Hilt-provided view model and its collected state. It calls
 * onClear on the view model's commands once on first composition, because LaunchedEffect is keyed
 * on Unit.
 */
package app.melvevia.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel
import technical.inspection.screen.BannerSections

@Composable
fun MelveViaScreenContainer() {
    val viewModel = hiltViewModel<MelveViaScreenViewModel>()
    val state = viewModel.state.collectAsState()
    BannerSections(screen = viewModel, state = state.value)

    LaunchedEffect(Unit) { viewModel.commands.onClear() }
}
