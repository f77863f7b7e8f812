/*
 * Runs the welcome's single action. The first Continue marks the state as completing. Then, on the
 * IO dispatcher, it clears the set-up flag in preferences and moves on along the intro chain from
 * INTRO_SETUP.
 */
package ge.tnet.superapp.features.onboarding.intro.setup.codegen

import app.ui.action2.ActionDispatcher
import destination.DestinationType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.features.onboarding.intro.setup.di.goOn
import introsetupscreen.IntroSetUpScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.AppPreferences
import screen.ScreenActions

/** The first-run welcome's button: "Continue" records the set-up as done and goes on along the chain. */
class IntroSetUpScreenActions(
    private val scope: CoroutineScope,
    private val screen: IntroSetUpScreenViewModel,
    private val appPreferences: AppPreferences,
    private val introChainManager: IntroChainManager,
    private val actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
) : ScreenActions {

    @Suppress("UNCHECKED_CAST")
    private val state get() = screen.state as MutableStateFlow<IntroSetUpScreenContract.State>

    fun onContinue() {
        // A tap while completing is ignored, so the flag write and the navigation happen only
        // once.
        if (state.value.completing) return
        // Set on the calling thread before the coroutine starts, so a second quick tap already
        // sees it.
        state.update { it.copy(completing = true) }
        scope.launch(dispatchers.io) {
            // The flag is written before navigating, so it is saved before the screen is left.
            appPreferences.setIntroSetUpRequired(false)
            // goOn fetches the config and must run off the main thread, hence the IO dispatcher.
            introChainManager.goOn(DestinationType.INTRO_SETUP, actionDispatcher)
        }
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface ActionsFactory {
        fun create(scope: CoroutineScope, screen: IntroSetUpScreenViewModel): IntroSetUpScreenActions
    }
}
