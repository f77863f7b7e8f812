/*
 * Holds the railway calendar screen's state and routes incoming actions: calendar events go to the
 * event dispatcher, and everything else is returned for further handling. The args come from saved
 * state and seed the initial state. Both dispatchers are created on first use, with viewModelScope
 * and this view model as the screen.
 */
package ge.tnet.superapp.features.railway.calendar.codegen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.args.RailwayCalendarArgs
import app.notification.permissions.ActivateNotificationEvent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.IdentifiedAction
import calendar.ui.CalendarViewContract
import calendar.ui.InitialStateMapper
import ge.tnet.superapp.core.product.SuperViewModel
import railway.calendar.nav.CalendarNavArgs
import kotlinx.coroutines.flow.MutableStateFlow

class RailwayCalendarScreenViewModel (
  savedStateHandle: SavedStateHandle,
  actionDispatcher: ActionDispatcher,
  actionsFactory: CalendarActionDispatcher.ActionDispatcherFactory,
  eventsFactory: CalendarEventDispatcher.EventDispatcherFactory,
): SuperViewModel(actionDispatcher),
  CalendarViewContract {
  init {
    // The args nav type is read before the args themselves; its value is not used
    val navType = CalendarNavArgs.navArguments
  }
  /**
   * Construction throws if "args" is missing from saved state.
   */
  override val args: RailwayCalendarArgs = savedStateHandle.get<RailwayCalendarArgs>("args") ?: throw NullPointerException("parcel value not found")
  override val state = MutableStateFlow(InitialStateMapper(args))
  /**
   * Lazy, so the factory runs on first access to actions or commands rather than during
   * construction.
   */
  val actions = lazy { actionsFactory.create(viewModelScope, this) }
  val events = lazy { eventsFactory.create(viewModelScope, this) }
  override val commands: CalendarViewContract.Listener
    get() = actions.value

  override fun onAction(action: Action): Action? {
    return when (action) {
      is CalendarEvent ->  events.value.reduce(action)
      is IdentifiedAction -> when (action::class) {
        ActivateNotificationEvent::class -> {
          // The reduce result is discarded, and the flag lookup below decides the return value.
          events.value.reduce(action)
          // The flag tells whether the handled event is consumed or passed on
          when (mapOf(ActivateNotificationEvent::class to false)[action::class]) {
            // The map holds false for this class, so this branch is not taken and the event is
            // returned to be passed on.
            true -> {
              null
            }

            else -> action
          }
        }

        else -> action
      }

      else -> action
    }
  }
}
