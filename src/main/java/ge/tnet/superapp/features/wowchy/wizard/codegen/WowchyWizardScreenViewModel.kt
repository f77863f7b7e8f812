/*
 * Backs the Wowchy wizard screen: the route decoded from saved state seeds a state flow, and
 * actions and events are built lazily on viewModelScope. onAction sends SubmitWizard and StartOver
 * event actions to the events handler, then checks a class-to-flag table to decide whether to
 * consume them or pass them on.
 */
package ge.tnet.superapp.features.wowchy.wizard.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import action.EventAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ge.tnet.superapp.core.product.SuperViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import routes.WowchyWizardRoute
import wizard.WowchyWizardScreenContract
import wizard.initialState
import wizardaction.StartOver
import wizardaction.SubmitWizard

internal class WowchyWizardScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    actionsFactory: WowchyWizardScreenActionsImpl.Factory,
    eventsFactory: WowchyWizardScreenEventsImpl.Factory
) : SuperViewModel(actionDispatcher), WowchyWizardScreenContract {
    override val model = savedStateHandle.toRoute<WowchyWizardRoute>()
    override val state = MutableStateFlow(initialState(model))
    override val actions: WowchyWizardScreenContract.Actions by lazy { actionsFactory.create(viewModelScope, this) }
    private val events by lazy { eventsFactory.create(viewModelScope, this) }

    // Actions handed to the events; a true flag means the action is consumed after handling.
    private fun buildActionFlags(): Map<KClass<out EventAction>, Boolean> = mapOf(
        SubmitWizard::class to false,
        StartOver::class to false,
    )

    /**
     * Lookup is by exact runtime class, so only the listed classes reach the handler. With both
     * flags false, a StartOver is handled and then still returned for further dispatch.
     */
    override fun onAction(action: Action): Action? {
        if (action is EventAction && buildActionFlags().containsKey(action::class)) {
            events.handle(action)
            // Comparing with true turns an absent entry into false; the flag map is built anew on
            // each call.
            val hasEvent = buildActionFlags()[action::class] == true
            if (hasEvent) return null
        }
        return action
    }
}
