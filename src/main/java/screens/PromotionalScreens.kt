package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import contest.tos.ContestTOSScreenComponent
import ge.tnet.superapp.features.promotional.webview.presentation.tos.vm.ContestTOSViewModel
import ge.tnet.superapp.features.promotional.webview.presentation.ui.PromotionalWebViewScreenComponent
import ge.tnet.superapp.features.promotional.webview.presentation.vm.PromotionalWebViewScreenVewModel

/** The content of route PromotionalWebViewScreen?url={url}: the promotional page of its view model. */
@Composable
fun PromotionalWebViewScreen(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<PromotionalWebViewScreenVewModel>(backStackEntry)
    val state by viewModel.uiState.collectAsState()
    PromotionalWebViewScreenComponent(state)
}

/** The content of sheet ContestTOSScreen?pdfUrl={pdfUrl}: the contest terms PDF of its view model. */
@Composable
fun ContestTosScreen(backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<ContestTOSViewModel>(backStackEntry)
    val state by viewModel.state.collectAsState()
    ContestTOSScreenComponent(state)
}
