/*
 * Creates the railway calendar's action dispatcher. Each create call builds one
 * coroutine-dispatcher bundle and constructs eight delegates, some fed from the app component's
 * repository, environment, encryption provider and context. The resulting map goes, with the
 * caller's scope and view model, to a new CalendarActionDispatcher.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import app.mvi.ScreenEffectHandler;
import calendar.ui.CalendarViewContract;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction;
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarActionDispatcher;
import ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel;
import dispatchers.AddressDispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Maps each railway-calendar action class to its handler, one entry per action; the handlers share the
 * app's railway repository.
 */
public final class RailwayCalendarScreenFactory implements CalendarActionDispatcher.ActionDispatcherFactory {
  public final ViewModelComponent component;

  public RailwayCalendarScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final CalendarActionDispatcher create(CoroutineScope scope,
      RailwayCalendarScreenViewModel viewModel) {
    AppComponent app = component.singletonComponent;
    // Built once per create from the IO, Default and Main coroutine dispatchers and handed to the
    // get-calendar, subscribe and unsubscribe delegates, so those three share it.
    AddressDispatchers dispatchers = new AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    // The builder is typed, but each handler below is cast to raw ScreenEffectHandler so it fits
    // the shared value type. Expected size 8 matches the eight puts and only presizes.
    var handlers = ImmutableMap.<Class<? extends CalendarAction>, ScreenEffectHandler<CalendarViewContract, CalendarAction>>builderWithExpectedSize(8);
    handlers.put(CalendarAction.ClearDateAction.class, (ScreenEffectHandler) new railway.calendar.delegates.ClearDateDelegate());
    handlers.put(CalendarAction.GetCalendarAction.class, (ScreenEffectHandler) new railway.calendar.delegates.GetCalendarDelegate(app.railwayRepository.get(), dispatchers));
    handlers.put(CalendarAction.SelectDateAction.class, (ScreenEffectHandler) new railway.calendar.delegates.SelectDateDelegate());
    handlers.put(CalendarAction.SelectDateTabAction.class, (ScreenEffectHandler) new railway.calendar.delegates.ResetCalendarDelegate());
    handlers.put(CalendarAction.ShowSnackBarAction.class, (ScreenEffectHandler) new railway.calendar.delegates.AlertSnackBarDelegate(app.environment.get()));
    // Subscribe and unsubscribe receive the same three kinds of dependency: the repository, the
    // shared dispatcher bundle and the encryption provider.
    handlers.put(CalendarAction.SubscribeAction.class, (ScreenEffectHandler) new railway.calendar.delegates.SubscribeActionDelegate(app.railwayRepository.get(), dispatchers, app.encryptionProvider.get()));
    // The permission checker is built fresh from the app context for this delegate alone.
    handlers.put(CalendarAction.ToggleNotificationAction.class, (ScreenEffectHandler) new railway.calendar.delegates.SubscriptionToggleDelegate(app.environment.get(), new notification.NotificationPermissionChecker(app.context)));
    handlers.put(CalendarAction.UnsubscribeAction.class, (ScreenEffectHandler) new railway.calendar.delegates.UnsubscribeActionDelegate(app.railwayRepository.get(), dispatchers, app.encryptionProvider.get()));
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    // scope and viewModel pass through unchanged; this factory keeps no reference to them.
    return new CalendarActionDispatcher(scope, viewModel, (ImmutableMap) handlers.build());
  }
}
