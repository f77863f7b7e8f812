/*
 * Creates the railway calendar's event dispatcher with a two-entry map from event classes to
 * delegates: one for the notification-permission event and one for the get-calendar event.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import kotlinx.coroutines.CoroutineScope;
import app.notification.permissions.ActivateNotificationEvent;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEvent;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEventDispatcher;
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel;

public final class RailwayCalendarDetailsFactory implements CalendarEventDispatcher.EventDispatcherFactory {
  public final ViewModelComponent component;

  public RailwayCalendarDetailsFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final CalendarEventDispatcher create(CoroutineScope scope,
      RailwayCalendarScreenViewModel viewModel) {
    // ImmutableMap.of rejects a duplicate key or a null. Both delegates are constructed with no
    // arguments on each call, so every dispatcher gets its own pair.
    var _handlers = ImmutableMap.of(
        ActivateNotificationEvent.class,
        new railway.calendar.delegates.CalendarNotificationPermissionDelegate(),
        CalendarEvent.GetCalendarEvent.class,
        new railway.calendar.delegates.GetCalendarEventDelegate()
    );
    // Each handler takes one event class, which Java's invariant generics cannot state: the map goes in raw.
    return new CalendarEventDispatcher(scope, viewModel, (ImmutableMap) _handlers);
  }
}
