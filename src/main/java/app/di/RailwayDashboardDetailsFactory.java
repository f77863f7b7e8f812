package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.search.events.DateSelectedEvent;
import app.search.events.PassengersSelectedEvent;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardEventHandler;
import ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel;

/**
 * Builds the dashboard event handler, keyed by the date, passenger and station selection events.
 */
public final class RailwayDashboardDetailsFactory implements DashboardEventHandler.Factory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public RailwayDashboardDetailsFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final DashboardEventHandler create(CloseableCoroutineScope scope,
      RailwayDashboardScreenViewModel viewModel) {
    // ImmutableMap.of with three pairs throws on a repeated class or on a null handler, so each
    // event class must appear exactly once.
    var _handlers = ImmutableMap.of(
        DateSelectedEvent.class,
        component.retainedComponent.appComponent.dashboardDateSelectedEventProvider.get(),
        PassengersSelectedEvent.class,
        component.retainedComponent.appComponent.dashboardPassengersSelectedEventProvider.get(),
        StationSelectedEvent.class,
        component.retainedComponent.appComponent.dashboardStationSelectedEventProvider.get()
    );
    return new DashboardEventHandler(scope, viewModel, _handlers);
  }
}
