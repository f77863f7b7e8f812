/*
 * Creates the railway dashboard's event handler by mapping three selection event classes (date,
 * passengers, station) to handlers. All three handlers take the environment value from the app
 * component. The map goes, with the caller's scope and view model, to a new DashboardEventHandler.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import app.search.events.DateSelectedEvent;
import app.search.events.PassengersSelectedEvent;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardEventHandler;
import ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class RailwayDashboardDetailsFactory implements DashboardEventHandler.Factory {
  public final ViewModelComponent component;

  public RailwayDashboardDetailsFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final DashboardEventHandler invoke(CoroutineScope scope,
      RailwayDashboardScreenViewModel viewModel) {
    // Fetched once and given to all three handlers below, so they share this one value.
    var dispatcher = component.singletonComponent.environment.get();
    // ImmutableMap.of throws on a repeated event class or a null entry.
    var _handlers = ImmutableMap.of(
        DateSelectedEvent.class,
        new railway.dashboard.actions2.DashboardArgsActionHandler(dispatcher),
        PassengersSelectedEvent.class,
        new railway.dashboard.actions2.DashboardDateActionHandler(dispatcher),
        StationSelectedEvent.class,
        new railway.dashboard.actions2.DashboardNavigateActionHandler(dispatcher)
    );
    // Each handler takes one event class, which Java's invariant generics cannot state: the map goes in raw.
    return new DashboardEventHandler(scope, viewModel, (java.util.Map) _handlers);
  }
}
