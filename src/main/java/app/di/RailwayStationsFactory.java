package app.di;

import com.google.common.collect.ImmutableMap;
import app.railway.dashboard.RailwayDashboardContract;
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsAction;
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsActionHandler;
import ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel;
import app.mvi.ScreenEffectHandler;
import kotlinx.coroutines.CoroutineScope;

public final class RailwayStationsFactory implements RailwayStationsActionHandler.Factory {
  public final ViewModelComponent activityComponent;

  public RailwayStationsFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwayStationsActionHandler create(CoroutineScope scope,
      RailwayStationsScreenViewModel viewModel) {
    // Maps each of the two action classes to its handler. ImmutableMap.of throws on a duplicate
    // key or a null handler, and every create call fetches the handlers again.
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    return new RailwayStationsActionHandler(scope, viewModel, (java.util.Map) ImmutableMap.<Class<? extends RailwayStationsAction>, ScreenEffectHandler<RailwayDashboardContract, ? extends RailwayStationsAction>>of(RailwayStationsAction.GetStations.class, activityComponent.singletonComponent.getStationsActionHandler.get(), RailwayStationsAction.SearchStations.class, activityComponent.singletonComponent.searchStationsActionHandler.get()));
  }
}
