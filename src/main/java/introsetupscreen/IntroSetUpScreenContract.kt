package introsetupscreen

import kotlinx.coroutines.flow.StateFlow
import screen.ScreenActions

/** The first-run welcome as its view model exposes it: whether it is moving on, and its actions. */
interface IntroSetUpScreenContract {
    val state: StateFlow<State>
    fun screenState(): ScreenActions

    data class State(val completing: Boolean = false)
}

/** The welcome starts idle. */
object IntroSetUpInitialState {
    operator fun invoke(defaults: screen.ScreenDefaults) = IntroSetUpScreenContract.State()
}
