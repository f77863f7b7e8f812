package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersActionRouter;
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersScreenAction;
import ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel;
import app.mvi.ScreenEffectHandler;
import app.passengers.PassengersContract;
import app.lifecycle.CloseableCoroutineScope;

public final class RailwayPassengersFactory implements PassengersActionRouter.PassengersActionRouterFactory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwayPassengersFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final PassengersActionRouter create(CloseableCoroutineScope scope,
      RailwayPassengersScreenViewModel viewModel) {
    // Maps each of the three action classes to its handler. ImmutableMap.of throws on a duplicate
    // key or a null handler. Every create call fetches the handlers again from the singleton
    // component.
    return new PassengersActionRouter(scope, viewModel, ImmutableMap.<Class<? extends PassengersScreenAction>, ScreenEffectHandler<PassengersContract, PassengersScreenAction>>of(PassengersScreenAction.ChangeQuantity.class, activityComponent.viewModelComponent.singletonComponent.changeQuantityActionHandler.get(), PassengersScreenAction.GetDashboard.class, activityComponent.viewModelComponent.singletonComponent.getDashboardActionHandler.get(), PassengersScreenAction.ToggleDisabledPerson.class, activityComponent.viewModelComponent.singletonComponent.toggleDisabledPersonActionHandler.get()));
  }
}
