/*
 * Backs the Wowchy quantity selector screen: it decodes the navigation route from the saved state,
 * seeds a state flow from it, and lazily builds actions and an events handler bound to
 * viewModelScope and this view model. Dispatched actions pass through onAction, where screen event
 * actions reach the events handler.
 */
package ge.tnet.superapp.features.wowchy.quantityselector.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import action.EventAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import quantityselector.WowchyQuantitySelectorScreenContract
import quantityselector.initialState
import routes.WowchyQuantitySelectorRoute

internal class WowchyQuantitySelectorScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: WowchyQuantitySelectorScreenActionsImpl.Factory,
    eventsFactory: WowchyQuantitySelectorScreenEventsImpl.Factory
) : SuperViewModel(actionDispatcher), WowchyQuantitySelectorScreenContract {
    /**
     * The route arguments are read from savedStateHandle once, at construction.
     */
    override val model = savedStateHandle.toRoute<WowchyQuantitySelectorRoute>()
    override val state = MutableStateFlow(initialState(model))
    /**
     * Lazy creation means the factory receives this view model only after construction has
     * finished.
     */
    override val actions: WowchyQuantitySelectorScreenContract.Actions by lazy { actionsFactory.create(viewModelScope, this) }
    private val events by lazy { eventsFactory.create(viewModelScope, this) }

    override fun onAction(action: Action): Action? {
        // The screen event type is tested before the broader EventAction branch, so its case wins
        // when both match; any other action is returned unchanged.
        return when (action) {
            // The events handler returns the action to pass on.
            is WowchyQuantitySelectorScreenEventAction -> events.handle(action as EventAction)
            is EventAction -> {
                action::class
                action
            }
            else -> action
        }
    }
}
