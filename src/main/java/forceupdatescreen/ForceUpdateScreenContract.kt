package forceupdatescreen

import ge.tnet.superapp.features.maintenance.common.models.appUpdate.UpdateItemStateModel
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenActions

/** The force-update screen as its view model exposes it: the server's update notice and its actions. */
interface ForceUpdateScreenContract {
    val state: StateFlow<State>
    fun screenState(): ScreenActions

    /** [appId]: the store listing "Update" opens; [updates]: what the new version brings. */
    data class State(
        val title: String = "",
        val description: String = "",
        val appId: String = "",
        val updates: List<UpdateItemStateModel> = emptyList(),
        val loading: Boolean = true,
    )
}

/** The force-update screen starts empty, loading the server's notice. */
object ForceUpdateInitialState {
    operator fun invoke(defaults: screen.ScreenDefaults) = ForceUpdateScreenContract.State()
}
