/*
 * Starts the first hub load. The init block launches a coroutine that in turn launches the
 * cached-then-fresh fetch in the view model's own scope. That fetch is therefore tied to the view
 * model's lifetime rather than to the caller's scope.
 */
package app.hub.state2

import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

context(model: HubDashboardScreenViewModel)
internal fun CoroutineScope.hubDashboardInit() {
    launch {
        launchHubDashboardLoad()
    }
}

context(model: HubDashboardScreenViewModel)
internal fun launchHubDashboardLoad() {

    model.viewModelScope.launch {
        FetchCachedHubItemsCoroutine.fetchCachedHubItems()
    }
}

/** The block the hub view model launches when it is built. */
internal fun HubDashboardInitCoroutine(model: HubDashboardScreenViewModel): suspend CoroutineScope.() -> Unit =
    { with(model) { hubDashboardInit() } }
