/*
 * Routes IdentifiedAction events to a handler registered under the event's exact runtime class and
 * tells the caller whether the event was consumed. The view model creates it lazily through
 * EventDispatcherFactory and calls reduce from onAction.
 */
package ge.tnet.superapp.features.railway.calendar.codegen

import app.mvi.ScreenEventHandler
import app.ui.action2.IdentifiedAction
import calendar.ui.CalendarViewContract
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CalendarEventDispatcher(
  scope: CoroutineScope,
  screen: RailwayCalendarScreenViewModel,
  eventDelegates: ImmutableMap<Class<*>, ScreenEventHandler<CalendarViewContract, IdentifiedAction>>,
): CalendarViewContract.Effect {
  private val scope: CoroutineScope = scope
  private val screen: CalendarViewContract = screen
  private val delegates: Map<Class<*>, ScreenEventHandler<CalendarViewContract, IdentifiedAction>> = eventDelegates

  fun interface EventDispatcherFactory {
    fun create(scope: CoroutineScope, screen: RailwayCalendarScreenViewModel):
        CalendarEventDispatcher}
  
  /**
   * Returns null once a matching handler has run, which means the event was consumed. When no
   * handler matches, it returns the action unchanged so the caller can pass it on. Only the first
   * match runs.
   */
  override fun reduce(action: IdentifiedAction): IdentifiedAction? {
    val handlers = buildMap {
      delegates.filter { it.key.name == action::class.java.name }.forEach {
        put(it.key, it.value)
      }
    }.values
    if (handlers.isEmpty()) {
      Timber.wtf("Delegate $action not handled")
      return action
    }
    handlers.firstOrNull()?.let {
      Timber.v("Delegate $action handled by ${it::class.java.simpleName}")
      it.handle(scope, screen, action)
      return null
    }
    return action
  }
}
