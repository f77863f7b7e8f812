/*
 * Turns each CalendarViewContract.Listener call into a CalendarAction and hands it to a handler
 * looked up by the action's runtime class. The view model gets it through ActionDispatcherFactory
 * with its viewModelScope and itself, and exposes it as its commands. Every handler receives that
 * same scope and screen. The action a listener method builds is set by its body alone; for
 * example, showSnackBar builds a SelectDateAction.
 */
package ge.tnet.superapp.features.railway.calendar.codegen

import app.mvi.ScreenEffectHandler
import calendar.model.CalendarState
import calendar.model.CalendarTab
import calendar.ui.CalendarViewContract
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CalendarActionDispatcher(
  scope: CoroutineScope,
  screen: RailwayCalendarScreenViewModel,
  delegates: ImmutableMap<Class<*>, ScreenEffectHandler<CalendarViewContract, CalendarAction>>,
): CalendarViewContract.Listener {
  private val scope: CoroutineScope = scope
  /**
   * Stored as the contract type, so handlers see only CalendarViewContract.
   */
  private val screen: CalendarViewContract = screen
  private val delegates: Map<Class<*>, ScreenEffectHandler<CalendarViewContract, CalendarAction>> = delegates

  fun interface ActionDispatcherFactory {
    fun create(scope: CoroutineScope, screen: RailwayCalendarScreenViewModel):
        CalendarActionDispatcher}
  
  override fun showDialog(
    date: String,
    subscriptionId: String,
    isDeparture: Boolean,
  ) {
    this.dispatch(CalendarAction.ToggleNotificationAction(isDeparture = isDeparture, date = date, subscriptionId = subscriptionId)
    )
  }
  override fun selectCalendarDate(
    calendar: CalendarState,
    date: String,
    subscriptionId: String,
    isDeparture: Boolean,
  ) {
    this.dispatch(CalendarAction.UnsubscribeAction(calendar = calendar, isDeparture = isDeparture,
        date = date, subscriptionId = subscriptionId)
    )
  }
  override fun selectTab(tab: CalendarTab) {
    this.dispatch(CalendarAction.SelectDateTabAction(tab = tab)
    )
  }
  override fun setLoading(isLoading: Boolean) {
    this.dispatch(CalendarAction.GetCalendarAction(force = isLoading)
    )
  }
  override fun updateCalendar(
    calendar: CalendarState,
    isDeparture: Boolean,
    date: String,
  ) {
    this.dispatch(CalendarAction.SubscribeAction(calendar = calendar, isDeparture = isDeparture,
        date = date)
    )
  }
  override fun showMessage(
    title: String,
    description: String,
    type: String,
  ) {
    this.dispatch(CalendarAction.ShowSnackBarAction(title = title, description = description,
        type = type)
    )
  }
  override fun openTab(tab: CalendarTab) {
    this.dispatch(CalendarAction.ClearDateAction(tab = tab)
    )
  }
  override fun showSnackBar(
    date: String,
    isInitial: Boolean,
    isDeparture: Boolean,
  ) {
    this.dispatch(CalendarAction.SelectDateAction(date = date, isInitial = isInitial,
        isDeparture = isDeparture)
    )
  }
  /**
   * The lookup compares class names, so a handler registered for a parent class or an interface
   * never matches; only the action's exact runtime class does. With no match, the action is logged
   * at wtf level and dropped. With a match, only the first handler in the map runs, called
   * directly on the caller's thread, and handle decides what to launch in scope.
   */
  fun dispatch(action: CalendarAction) {
    val handlers = buildMap {
      delegates.filter { it.key.name == action::class.java.name }.forEach {
        put(it.key, it.value)
      }
    }.values
    if (handlers.isEmpty()) {
      Timber.wtf("Delegate $action not handled")
    }
    handlers.firstOrNull()?.let {
      Timber.i("Delegate $action handled by ${it::class.java.simpleName}")
      it.handle(scope, screen, action)
    }
  }
}
