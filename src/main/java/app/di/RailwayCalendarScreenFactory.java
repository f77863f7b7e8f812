package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import calendar.ui.CalendarViewContract;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarActionDispatcher;
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel;

/**
 * Maps each railway-calendar action class to its handler from the app component, one entry per
 * action.
 */
public final class RailwayCalendarScreenFactory implements CalendarActionDispatcher.ActionDispatcherFactory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public RailwayCalendarScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final CalendarActionDispatcher create(CloseableCoroutineScope scope,
      RailwayCalendarScreenViewModel viewModel) {
    // Expected size 8 matches the eight puts below. It only presizes the builder, so more actions
    // still fit. Guava rejects a null key or handler at put time.
    var handlers = ImmutableMap.<Class<? extends CalendarAction>, ScreenEffectHandler<CalendarViewContract, CalendarAction>>builderWithExpectedSize(8);
    handlers.put(
        CalendarAction.ClearDateAction.class,
        component.retainedComponent.appComponent.calendarClearDateProvider.get()
    );
    handlers.put(
        CalendarAction.GetCalendarAction.class,
        component.retainedComponent.appComponent.calendarGetCalendarProvider.get()
    );
    handlers.put(
        CalendarAction.SelectDateAction.class,
        component.retainedComponent.appComponent.calendarSelectDateProvider.get()
    );
    handlers.put(
        CalendarAction.SelectDateTabAction.class,
        component.retainedComponent.appComponent.calendarSelectDateTabProvider.get()
    );
    handlers.put(
        CalendarAction.ShowSnackBarAction.class,
        component.retainedComponent.appComponent.calendarShowSnackBarProvider.get()
    );
    handlers.put(
        CalendarAction.SubscribeAction.class,
        component.retainedComponent.appComponent.calendarSubscribeProvider.get()
    );
    handlers.put(
        CalendarAction.ToggleNotificationAction.class,
        component.retainedComponent.appComponent.calendarToggleNotificationProvider.get()
    );
    handlers.put(
        CalendarAction.UnsubscribeAction.class,
        component.retainedComponent.appComponent.calendarUnsubscribeProvider.get()
    );
    var _handlers = handlers.a();
    // scope and viewModel pass through unchanged; this factory keeps no reference to them.
    return new CalendarActionDispatcher(scope, viewModel, _handlers);
  }
}
