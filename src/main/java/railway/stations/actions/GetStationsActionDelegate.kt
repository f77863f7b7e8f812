/*
 * Starts loading the station lists for the stations screen. It sets the UI state to Loading at
 * once, then launches a StationsLoadCoroutine in the given scope, which reads the repository and
 * dispatcher from this delegate's public fields.
 */
package railway.stations.actions

import app.railway.dashboard.RailwayDashboardContract
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsAction
import app.mvi.ScreenEffectHandler
import ge.tnet.superapp.core.ui.models.UiState
import dispatchers.AddressDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import railway.repository.RailwayRepository

class GetStationsActionDelegate(
    val repository: RailwayRepository,
    val fallbackSource: AddressDispatchers
) : ScreenEffectHandler<RailwayDashboardContract, RailwayStationsAction.GetStations> {

    override fun handle(coroutineScope: CoroutineScope, screen: RailwayDashboardContract, action: RailwayStationsAction.GetStations) {
        // Set before launching, so Loading shows even before the coroutine runs.
        screen.state.update {
            it.copy(uiState = UiState.Loading)
        }
        coroutineScope.launch {
            StationsLoadCoroutine(this@GetStationsActionDelegate, screen).invoke()
        }
    }
}
