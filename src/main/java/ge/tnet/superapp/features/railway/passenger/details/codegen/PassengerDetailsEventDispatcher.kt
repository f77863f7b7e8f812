/*
 * Implements the screen's Effect contract by finding the ScreenEventHandler registered for an
 * event's exact class and running it with the stored scope and screen. Unlike the action
 * dispatcher, reduce reports back: it returns null when a handler took the event and returns the
 * event unchanged when none did, so the caller can pass it on.
 */
package ge.tnet.superapp.features.railway.passenger.details.codegen

import timber.log.Timber
import app.ui.action2.IdentifiedAction
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEventHandler
import railway.passengers.PassengerDetailsContract

class PassengerDetailsEventDispatcher(
  private val scope: CoroutineScope,
  private val screen: RailwayPassengerDetailsScreenViewModel,
  private val eventDelegates: ImmutableMap<Class<out Any>, @JvmSuppressWildcards ScreenEventHandler<PassengerDetailsContract, IdentifiedAction>>
) : PassengerDetailsContract.Effect {

  interface EventDispatcherFactory {
    fun create(
      scope: CoroutineScope,
      screen: RailwayPassengerDetailsScreenViewModel,
    ): PassengerDetailsEventDispatcher
  }

  override fun reduce(action: IdentifiedAction): IdentifiedAction? {
    // The lookup compares class names, so each handler must be keyed by the event's own object
    // class.
    val delegate = eventDelegates.filter { it.key.name == action::class.java.name }
      .values.firstOrNull()
    return if (delegate != null) {
      Timber.d("Delegate $action handled by ${delegate::class.java.simpleName}")
      delegate.handle(scope, screen, action)
      // Null signals that the event was consumed, so the view model's onAction stops it here.
      null
    } else {
      Timber.d("Delegate $action not handled")
      action
    }
  }
}
