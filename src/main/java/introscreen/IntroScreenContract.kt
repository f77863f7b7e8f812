package introscreen

import ge.tnet.superapp.features.maintenance.common.models.intro.IntroFeaturesItemModel
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenActions

/** The intro as its view model exposes it: the server's intro features, one page each, and its actions. */
interface IntroScreenContract {
    val state: StateFlow<State>
    fun screenState(): ScreenActions

    /** [page]: the index in [pages] on show. */
    data class State(
        val pages: List<IntroFeaturesItemModel> = emptyList(),
        val page: Int = 0,
        val loading: Boolean = true,
    ) {
        val isLastPage: Boolean get() = page >= pages.lastIndex
    }
}

/** The intro starts on its first page, loading the features. */
object IntroInitialState {
    operator fun invoke(defaults: screen.ScreenDefaults) = IntroScreenContract.State()
}
