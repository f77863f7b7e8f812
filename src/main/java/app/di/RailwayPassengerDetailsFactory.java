package app.di;

import app.ui.action2.IdentifiedAction;
import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsEvent;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsEventDispatcher;
import ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel;
import app.mvi.ScreenEventHandler;
import railway.passengers.PassengerDetailsContract;
import app.lifecycle.CloseableCoroutineScope;

public final class RailwayPassengerDetailsFactory implements PassengerDetailsEventDispatcher.EventDispatcherFactory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwayPassengerDetailsFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final PassengerDetailsEventDispatcher create(CloseableCoroutineScope scope,
      RailwayPassengerDetailsScreenViewModel viewModel) {
    // Maps each event class to its handler. ImmutableMap.of rejects duplicate keys and null
    // values, so a repeated class or a null handler throws here. Handlers are fetched from the
    // singleton component on every create call.
    return new PassengerDetailsEventDispatcher(scope, viewModel, ImmutableMap.<Class<? extends PassengerDetailsEvent>, ScreenEventHandler<PassengerDetailsContract, IdentifiedAction>>of(PassengerDetailsEvent.CreateTemplateEvent.class, activityComponent.viewModelComponent.singletonComponent.createTemplateEventHandler.get(), PassengerDetailsEvent.GetPassengerDetailsEvent.class, activityComponent.viewModelComponent.singletonComponent.getPassengerDetailsEventHandler.get()));
  }
}
