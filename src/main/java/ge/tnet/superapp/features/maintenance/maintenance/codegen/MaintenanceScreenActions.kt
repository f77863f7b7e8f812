package ge.tnet.superapp.features.maintenance.maintenance.codegen

import app.ui.action2.ActionDispatcher
import common.AppStatus
import common.appStatus
import config.ConfigRepository
import destination.DestinationType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.features.onboarding.intro.setup.di.goOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maintenancescreen.MaintenanceScreenContract
import navigation.IntentNavigation
import screen.ScreenActions

/**
 * The maintenance screen's buttons. It shows the server's notice; "Try again" asks the server
 * again and, once maintenance is over, goes on along the intro chain; "Contact us" opens the
 * notice's messenger link.
 */
class MaintenanceScreenActions(
    private val scope: CoroutineScope,
    private val screen: MaintenanceScreenViewModel,
    private val configRepository: ConfigRepository,
    private val introChainManager: IntroChainManager,
    private val intentNavigation: IntentNavigation,
    private val actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
) : ScreenActions {

    @Suppress("UNCHECKED_CAST")
    private val state get() = screen.state as MutableStateFlow<MaintenanceScreenContract.State>

    init {
        load(withUI = false)
    }

    fun onRetry() = load(withUI = true)

    fun onContactUs() {
        state.value.messenger.takeIf { it.isNotEmpty() }?.let(intentNavigation::openUrl)
    }

    /** A failed fetch keeps the notice on show (with UI, the no-internet dialog says why). */
    private fun load(withUI: Boolean) {
        scope.launch(dispatchers.io) {
            state.update { it.copy(loading = true) }
            val result = configRepository.fetchConfig(withUI)
            val config = result.getOrNull()
            when {
                config == null -> state.update { it.copy(loading = false) }
                result.appStatus() == AppStatus.MAINTENANCE -> state.update {
                    it.copy(title = config.maintenance.title, description = config.maintenance.description,
                        messenger = config.maintenance.messenger, loading = false)
                }
                else -> introChainManager.goOn(DestinationType.MAINTENANCE, actionDispatcher)
            }
        }
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface ActionsFactory {
        fun create(scope: CoroutineScope, screen: MaintenanceScreenViewModel): MaintenanceScreenActions
    }
}
