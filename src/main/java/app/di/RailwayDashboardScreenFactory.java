package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import app.railway.search.RailwaySearchContract;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardActionHandler;
import ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel;

/**
 * Maps the twelve dashboard action classes to handlers working on the railway search contract.
 */
public final class RailwayDashboardScreenFactory implements DashboardActionHandler.Factory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public RailwayDashboardScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final DashboardActionHandler create(CloseableCoroutineScope scope,
      RailwayDashboardScreenViewModel viewModel) {
    // Expected size 12 matches the twelve puts below. It is only a sizing hint, so adding an
    // action does not require changing it. Guava's builder rejects a null key or handler at put
    // time.
    var handlers = ImmutableMap.<Class<? extends DashboardAction>, ScreenEffectHandler<RailwaySearchContract, DashboardAction>>builderWithExpectedSize(12);
    handlers.put(
        DashboardAction.ClearSelectedStation.class,
        component.retainedComponent.appComponent.dashboardClearSelectedStationProvider.get()
    );
    handlers.put(
        DashboardAction.GetDashboard.class,
        component.retainedComponent.appComponent.dashboardGetDashboardProvider.get()
    );
    handlers.put(
        DashboardAction.HandleDirectLink.class,
        component.retainedComponent.appComponent.dashboardHandleDirectLinkProvider.get()
    );
    handlers.put(
        DashboardAction.NavigateToCalendar.class,
        component.retainedComponent.appComponent.dashboardNavigateToCalendarProvider.get()
    );
    handlers.put(
        DashboardAction.NavigateToTickerSelection.class,
        component.retainedComponent.appComponent.dashboardNavigateToTickerSelectionProvider.get()
    );
    handlers.put(
        DashboardAction.OpenDestinationPicker.class,
        component.retainedComponent.appComponent.dashboardOpenDestinationPickerProvider.get()
    );
    handlers.put(
        DashboardAction.PickDestination.class,
        component.retainedComponent.appComponent.dashboardPickDestinationProvider.get()
    );
    handlers.put(
        DashboardAction.SelectDestinationItem.class,
        component.retainedComponent.appComponent.dashboardSelectDestinationItemProvider.get()
    );
    handlers.put(
        DashboardAction.SelectStationItem.class,
        component.retainedComponent.appComponent.dashboardSelectStationItemProvider.get()
    );
    handlers.put(
        DashboardAction.ShowSnackBar.class,
        component.retainedComponent.appComponent.dashboardShowSnackBarProvider.get()
    );
    handlers.put(
        DashboardAction.SwitchDate.class,
        component.retainedComponent.appComponent.dashboardSwitchDateProvider.get()
    );
    handlers.put(
        DashboardAction.SwitchStations.class,
        component.retainedComponent.appComponent.dashboardSwitchStationsProvider.get()
    );
    var _handlers = handlers.a();
    // scope and viewModel pass through unchanged; this factory keeps no reference to them.
    return new DashboardActionHandler(scope, viewModel, _handlers);
  }
}
