/*
 * Routes the events that FilterScreenViewModel forwards to a handler chosen from eventDelegates by
 * the event's class name, in the same way FilterActionDispatcher routes actions.
 */
package ge.tnet.superapp.features.filter.codegen

import app.lifecycle.CloseableCoroutineScope
import app.mvi.ScreenEventHandler
import app.ui.action2.IdentifiedAction
import com.google.common.collect.ImmutableMap
import filter.screen.FilterScreenContract
import timber.log.Timber

class FilterEventDispatcher(
  private val scope: CloseableCoroutineScope,
  private val screen: FilterScreenViewModel,
  private val eventDelegates: ImmutableMap<Class<*>, ScreenEventHandler<FilterScreenContract, IdentifiedAction>>
) : FilterScreenContract.FilterScreenEffect {
  /**
   * Returns null when a delegate handled the event and the event itself when none matched.
   * FilterScreenViewModel.onAction does not use this value and decides from its own map instead.
   */
  override fun reduce(event: IdentifiedAction): IdentifiedAction? {
    var stay: IdentifiedAction? = null
    // As with actions, the match is by exact class name and the first match wins.
    val handlers = eventDelegates.filterKeys { it.name == event::class.java.name }.values
    val handler = handlers.firstOrNull()
    if (handler != null) {
      val handlerClass = handler::class.java.simpleName
      Timber.v("Delegate $event handled by $handlerClass")
      handler.handle(scope, screen, event)
    } else {
      stay = event
      Timber.wtf("Delegate $event not handled")
    }
    return stay
  }

  interface FilterEventDispatcherFactory {
    fun create(scope: CloseableCoroutineScope, screen: FilterScreenViewModel): FilterEventDispatcher
  }
}
