package ge.tnet.superapp.features.onboarding.intro.setup.di

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import destination.DestinationType

/**
 * Leaves a step of the intro chain for the one the chain gives after it (Home at its end), which
 * becomes the only entry of the back stack. It fetches the config: call it off the main thread.
 */
fun IntroChainManager.goOn(from: DestinationType, actionDispatcher: ActionDispatcher) {
    actionDispatcher.dispatch(NavigateAction(getDestination(from), popUpToRoute = "Home"))
}
