/*
 * Creates the railway dashboard's action handler. Each invoke call builds one coroutine-dispatcher
 * bundle and constructs twelve delegates, one per dashboard action class. The resulting map goes,
 * with the caller's scope and view model, to a new DashboardActionHandler. Delegates draw on the
 * app component's railway repository, environment, internal repository and encryption provider;
 * five of them take no arguments.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import app.mvi.ScreenEffectHandler;
import app.railway.search.RailwaySearchContract;
import dispatchers.AddressDispatchers;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardActionHandler;
import ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class RailwayDashboardScreenFactory implements DashboardActionHandler.Factory {
  public final ViewModelComponent component;

  public RailwayDashboardScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  /**
   * The factory method here is named invoke rather than create, as DashboardActionHandler.Factory
   * requires; it builds a fresh map on every call.
   */
  @Override
  public final DashboardActionHandler invoke(CoroutineScope scope,
      RailwayDashboardScreenViewModel viewModel) {
    AppComponent app = component.singletonComponent;
    // One bundle per invoke, shared by the get-dashboard and pick-destination delegates.
    AddressDispatchers dispatchers = new AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    // Expected size 12 matches the twelve puts and only presizes the builder. Each delegate is
    // cast to raw ScreenEffectHandler to fit the typed value slot.
    var handlers = ImmutableMap.<Class<? extends DashboardAction>, ScreenEffectHandler<RailwaySearchContract, DashboardAction>>builderWithExpectedSize(12);
    handlers.put(DashboardAction.ClearSelectedStation.class, (ScreenEffectHandler) new railway.dashboard.actions.ClearSelectedStationActionDelegate());
    handlers.put(DashboardAction.GetDashboard.class, (ScreenEffectHandler) new railway.dashboard.actions.GetDashboardActionDelegate(app.railwayRepository.get(), dispatchers, app.environment.get()));
    // The HandleDirectLink and NavigateToCalendar delegates both get the environment and the
    // internal repository from the app component.
    handlers.put(DashboardAction.HandleDirectLink.class, (ScreenEffectHandler) new railway.dashboard.actions.PickSubscriptionActionDelegate(app.environment.get(), app.getInternalRepository.get()));
    handlers.put(DashboardAction.NavigateToCalendar.class, (ScreenEffectHandler) new railway.dashboard.actions.OpenCalendarActionDelegate(app.environment.get(), app.getInternalRepository.get()));
    // Only this delegate receives the encryption provider.
    handlers.put(DashboardAction.NavigateToTickerSelection.class, (ScreenEffectHandler) new railway.dashboard.actions.SelectTicketsActionDelegate(app.environment.get(), app.encryptionProvider.get()));
    handlers.put(DashboardAction.OpenDestinationPicker.class, (ScreenEffectHandler) new railway.dashboard.actions.SelectDayActionDelegate());
    handlers.put(DashboardAction.PickDestination.class, (ScreenEffectHandler) new railway.dashboard.actions.PickDestinationActionDelegate(app.railwayRepository.get(), dispatchers));
    handlers.put(DashboardAction.SelectDestinationItem.class, (ScreenEffectHandler) new railway.dashboard.actions.OpenSearchActionDelegate(app.environment.get()));
    handlers.put(DashboardAction.SelectStationItem.class, (ScreenEffectHandler) new railway.dashboard.actions.SelectSectionOptionActionDelegate());
    handlers.put(DashboardAction.ShowSnackBar.class, (ScreenEffectHandler) new railway.dashboard.actions.ShowAlertActionDelegate(app.environment.get()));
    handlers.put(DashboardAction.SwitchDate.class, (ScreenEffectHandler) new railway.dashboard.actions.ApplyItemUpdateAction());
    // build throws if an action class was put twice; otherwise the map keeps this put order.
    handlers.put(DashboardAction.SwitchStations.class, (ScreenEffectHandler) new railway.dashboard.actions.MergeSelectedRouteAction());
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    return new DashboardActionHandler(scope, viewModel, (java.util.Map) handlers.build());
  }
}
