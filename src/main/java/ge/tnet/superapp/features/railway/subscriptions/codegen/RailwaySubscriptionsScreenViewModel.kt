/*
 * View model for the subscriptions screen. It reads RailwaySubscriptionArgs saved under "args" and
 * seeds its state through BookingStateMapper. It lazily builds an action handler, exposed as
 * commands, and an event dispatcher for incoming events. onAction sends the screen's own events
 * and the flagged outside events to that dispatcher, which either consumes them or passes them on.
 */
package ge.tnet.superapp.features.railway.subscriptions.codegen

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.tickets.booking.BookingContract
import app.tickets.booking.BookingStateMapper
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass
import app.args.RailwaySubscriptionArgs
import app.notification.permissions.ActivateNotificationEvent
import app.search.events.StationSelectedEvent

class RailwaySubscriptionsScreenViewModel(
  savedStateHandle: SavedStateHandle,
  actionDispatcher: ActionDispatcher,
  actionsFactory: RailwaySubscriptionsActionHandler.Factory,
  eventsFactory: RailwaySubscriptionsEventDispatcher.Factory
  ) : SuperViewModel(actionDispatcher), BookingContract {

  override val args : RailwaySubscriptionArgs
  override val state : MutableStateFlow<BookingContract.State>

  init {
    val savedState = savedStateHandle.get<RailwaySubscriptionArgs>("args")
      ?: throw NullPointerException("parcel value not found")
    args = savedState
    state = MutableStateFlow(BookingStateMapper(args))
  }

  /**
   * Both helpers are created on first use, each with viewModelScope and this view model.
   */
  private val actionsLazy by lazy {
    actionsFactory.create(viewModelScope, this)
  }

  private val eventsLazy by lazy {
      eventsFactory.create(viewModelScope, this)
  }


  override val commands: BookingContract.BookingListener
    get() = actionsLazy

  // Events forwarded to the event dispatcher; true means the event is consumed
  val eventFlags: Map<KClass<out IdentifiedAction>, Boolean>
    get() = mapOf(
      StationSelectedEvent::class to false,
      ActivateNotificationEvent::class to false
    )

  override fun onAction(action: Action): Action? {

    // For example, a StationSelectedEvent is flagged false, so it is reduced and then returned. A
    // RailwaySubscriptionsEvent is reduced, and whatever the reducer returns becomes the result.
    // Any other action passes through unchanged.
    return when {
      action is RailwaySubscriptionsEvent -> {
        eventsLazy.reduce(action)
      }
      action is IdentifiedAction && eventFlags[action::class] != null -> {
        eventsLazy.reduce(action)
        if (eventFlags[action::class] == true) null else action
      }
      else -> {
        action
      }
    }
  }
}
