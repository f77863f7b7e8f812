package ge.tnet.superapp.features.maintenance.forceUpdate.codegen

import config.ConfigRepository
import dispatchers.AddressDispatchers
import forceupdatescreen.ForceUpdateScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.IntentNavigation
import screen.ScreenActions

/**
 * The force-update screen's one button: "Update" opens the app's store listing (the notice's app
 * id). The screen has no way past it; the next start asks the server again.
 */
class ForceUpdateScreenActions(
    private val scope: CoroutineScope,
    private val screen: ForceUpdateScreenViewModel,
    private val configRepository: ConfigRepository,
    private val intentNavigation: IntentNavigation,
    private val dispatchers: AddressDispatchers,
) : ScreenActions {

    @Suppress("UNCHECKED_CAST")
    private val state get() = screen.state as MutableStateFlow<ForceUpdateScreenContract.State>

    init {
        scope.launch(dispatchers.io) {
            val update = configRepository.fetchConfig(withUI = false).getOrNull()?.appUpdate
            state.update {
                if (update == null) it.copy(loading = false)
                else it.copy(title = update.title, description = update.description, appId = update.appId,
                    updates = update.updates, loading = false)
            }
        }
    }

    fun onUpdate() {
        state.value.appId.takeIf { it.isNotEmpty() }?.let { intentNavigation.openUrl("market://details?id=$it") }
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface ActionsFactory {
        fun create(scope: CoroutineScope, screen: ForceUpdateScreenViewModel): ForceUpdateScreenActions
    }
}
