package maintenancescreen

import kotlinx.coroutines.flow.StateFlow
import screen.ScreenActions

/** The maintenance screen as its view model exposes it: the server's maintenance notice and its actions. */
interface MaintenanceScreenContract {
    val state: StateFlow<State>
    fun screenState(): ScreenActions

    /** [messenger]: the link of "Contact us"; [loading] while the config is fetched. */
    data class State(
        val title: String = "",
        val description: String = "",
        val messenger: String = "",
        val loading: Boolean = true,
    )
}

/** The maintenance screen starts empty, loading the server's notice. */
object MaintenanceInitialState {
    operator fun invoke(defaults: screen.ScreenDefaults) = MaintenanceScreenContract.State()
}
