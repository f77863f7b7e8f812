package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.notification.permissions.ActivateNotificationEvent;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEvent;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEventDispatcher;
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel;

/**
 * Builds the calendar event dispatcher, keyed by one notification-permission event and one
 * calendar event class.
 */
public final class RailwayCalendarDetailsFactory implements CalendarEventDispatcher.EventDispatcherFactory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public RailwayCalendarDetailsFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final CalendarEventDispatcher create(CloseableCoroutineScope scope,
      RailwayCalendarScreenViewModel viewModel) {
    // ImmutableMap.of throws on a duplicate key or a null key or handler. The two keys are
    // distinct classes, and both providers must return a handler.
    var _handlers = ImmutableMap.of(
        ActivateNotificationEvent.class,
        component.retainedComponent.appComponent.calendarActivateNotificationEventProvider.get(),
        CalendarEvent.GetCalendarEvent.class,
        component.retainedComponent.appComponent.calendarGetCalendarEventProvider.get()
    );
    return new CalendarEventDispatcher(scope, viewModel, _handlers);
  }
}
