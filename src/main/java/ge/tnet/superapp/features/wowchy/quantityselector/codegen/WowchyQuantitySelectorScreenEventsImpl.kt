package ge.tnet.superapp.features.wowchy.quantityselector.codegen

import action.EventAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import quantityselector.WowchyQuantitySelectorScreenContract

/**
 * The selector's events: a chosen quantity closes the selector and is passed on, so the screen
 * that opened it receives it.
 */
internal class WowchyQuantitySelectorScreenEventsImpl(
    private val scope: CoroutineScope,
    private val screen: WowchyQuantitySelectorScreenContract,
    private val actionDispatcher: ActionDispatcher,
) {
    /** Returns the action to pass on. */
    fun handle(action: EventAction): Action? {
        if (action is WowchyQuantitySelectorScreenEventAction.QuantitySelected) {
            actionDispatcher.dispatch(PopBackStackAction)
        }
        return action
    }

    /** Builds the events of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: WowchyQuantitySelectorScreenViewModel): WowchyQuantitySelectorScreenEventsImpl
    }
}
