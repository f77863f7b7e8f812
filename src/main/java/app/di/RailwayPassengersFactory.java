package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersActionRouter;
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersScreenAction;
import ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class RailwayPassengersFactory implements PassengersActionRouter.PassengersActionRouterFactory {
  public final ViewModelComponent activityComponent;

  public RailwayPassengersFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final PassengersActionRouter create(CoroutineScope scope,
      RailwayPassengersScreenViewModel viewModel) {
    // Maps each of the three action classes to its handler. ImmutableMap.of throws on a duplicate
    // key or a null handler. The dashboard call goes through the app's railway repository.
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    return new PassengersActionRouter(scope, viewModel, (java.util.Map) ImmutableMap.of(
        PassengersScreenAction.ChangeQuantity.class, new app.passengers.delegates.PassengerCountActionDelegate(),
        PassengersScreenAction.GetDashboard.class, new app.passengers.delegates.GetDashboardActionDelegate(activityComponent.singletonComponent.railwayRepository.get(),
            new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain())),
        PassengersScreenAction.ToggleDisabledPerson.class, new app.passengers.delegates.DiscountToggleActionDelegate()));
  }
}
