package car.vin.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.BottomSheetScreenContainer
import app.vin.VinSearchScreen
import car.vin.pdf.CarVinPdfScreenComponent
import carvin.pdf.screen.CarVinPdfScreenState
import ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel
import ge.tnet.superapp.features.car.vin.presentation.calneNia.ui.CalneNiaContent
import ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel

/**
 * Collection of top-level composable lambdas used to render VIN screens.
 */
public object VinNavigationComposables {

    /**
     * Provides VIN summary rendering via [CalneNiaContent].
     */
    val calneNiaRoute: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
        val viewModel: CalneNiaScreenViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        CalneNiaContent(
            state = uiState,
        )
    }

    /**
     * Renders the VIN input screen via [SearchResultContent].
     */
    val vinInputRoute: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
        val viewModel: VinInputScreenViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        VinSearchScreen(
            state = uiState,
        )
    }

    /**
     * Renders the VIN PDF screen content embedded within the bottom sheet.
     */
    val providerSelectionRoute: @Composable (
        model: CarVinPdfScreenState,
    ) -> Unit = { model -> CarVinPdfScreenComponent(model) }

    /**
     * Builds the VIN PDF preview bottom sheet using shared container utilities.
     */
    val vinPdfBottomSheetRoute: @Composable ColumnScope.(entry: NavBackStackEntry) -> Unit = { entry ->
        entry.BottomSheetScreenContainer(
            provideArguments = PdfUrlArgsProvider(entry),
            provideInitialState = VinPdfStateMapper::invoke,
            vm = { CarVinPdfViewModelProvider() },
            provideActualStateFlow = CarVinPdfModelSelector::invoke,
            component = providerSelectionRoute,
        )
    }
}
