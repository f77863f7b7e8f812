package vin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.vin.VinSearchScreen
import car.vin.navigation.VinNavigationComposables
import ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.CalneNiaContent
import ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel

/**
 * The VIN input route's content: the VIN field, the report providers and their sample. It draws
 * what VinNavigationComposables.vinInputRoute draws; that object also holds the summary and PDF
 * routes; the summary's content is written beside it too. The PDF sheet is that object's own route.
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

/** VinNavigationComposables.vinPdfBottomSheetRoute: a report's PDF (a provider's sample) as a sheet. */
val carVinPdfContent = VinNavigationComposables.vinPdfBottomSheetRoute
