/*
 * Gives the statistics sheet its Hilt view model from the ViewModelStoreOwner current where it is
 * invoked. ComposableRoutes passes it to BottomSheetScreenContainer, and a missing owner makes
 * checkNotNull throw IllegalStateException.
 */
package petrol.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel

internal val StatisticsChartViewModelProvider: @Composable () -> StatisticsChartScreenViewModel = {
    hiltViewModel(
        viewModelStoreOwner = checkNotNull(
            value = LocalViewModelStoreOwner.current,
            lazyMessage = { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
        ),
    )
}
