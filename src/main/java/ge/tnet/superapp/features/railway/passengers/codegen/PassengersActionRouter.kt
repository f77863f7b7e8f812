/*
 * Turns PassengersContract.View callbacks into PassengersScreenAction values and routes each one
 * to a ScreenEffectHandler chosen by the action's runtime class, passing along the coroutine scope
 * and the screen view model. Instances come from the nested factory, which the view model calls
 * with its own scope and itself.
 */
package ge.tnet.superapp.features.railway.passengers.codegen

import app.state.ChangeDirection
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler
import app.passengers.state.PassengerType
import app.passengers.PassengersContract

class PassengersActionRouter(
    private val scope: CoroutineScope,
    private val screen: RailwayPassengersScreenViewModel,
    private val delegates: Map<Class<*>, @JvmSuppressWildcards ScreenEffectHandler<PassengersContract, PassengersScreenAction>>
) : PassengersContract.View {
    override fun dismiss() {
        val action = PassengersScreenAction.GetDashboard
        dispatch(action)
    }

    override fun showTicketDetails(passengerType: PassengerType, actionType: ChangeDirection) {
        val action = PassengersScreenAction.ChangeQuantity(passengerType = passengerType, actionType = actionType)
        dispatch(action)
    }

    override fun setSubmitEnabled(isSelected: Boolean) {
        val action = PassengersScreenAction.ToggleDisabledPerson(isSelected = isSelected)
        dispatch(action)
    }

    // Hands the action to the first delegate registered for its class.
    fun dispatch(actions: PassengersScreenAction) {
        // Matching compares fully qualified class names, so a handler must be keyed by the
        // concrete subclass, such as the GetDashboard object's class; a key of
        // PassengersScreenAction itself matches nothing.
        val delegate = delegates.filterKeys { it.name == actions::class.java.name }.values.firstOrNull()
        if(delegate != null) {
            Timber.i("Delegate ${actions} handled by ${delegate::class.java.simpleName}")
            delegate.handle(scope, screen, actions)
        } else {
            // With no match the action is only logged and then dropped.
            Timber.wtf("Delegate ${actions} not handled")
        }
    }

    interface PassengersActionRouterFactory {
        fun create(scope: CoroutineScope, screen: RailwayPassengersScreenViewModel): PassengersActionRouter
    }
}
