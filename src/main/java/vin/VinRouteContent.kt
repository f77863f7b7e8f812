package vin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.vin.VinSearchScreen
import ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.CalneNiaContent
import ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel

/**
 * The VIN input route's content: the VIN field, the report providers and their sample. It draws
 * what VinNavigationComposables.vinInputRoute draws; that object also holds the summary and PDF
 * routes; the summary's content is written beside it too, as that object's PDF route is not in the build yet.
 */
val vinInputContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: VinInputScreenViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    VinSearchScreen(state = uiState)
}

/** VinNavigationComposables.calneNiaRoute: the VIN summary (the car, the report providers, buying one). */
val vinSummaryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: CalneNiaScreenViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    CalneNiaContent(uiState)
}
