/*
 * Creates a passenger-details event dispatcher for a coroutine scope and view model. The
 * dispatcher receives an immutable map from event class to handler, with one entry for template
 * creation and one for fetching passenger details.
 */
package app.di;

import app.ui.action2.IdentifiedAction;
import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsEvent;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsEventDispatcher;
import ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel;
import app.mvi.ScreenEventHandler;
import railway.passengers.PassengerDetailsContract;
import kotlinx.coroutines.CoroutineScope;

public final class RailwayPassengerDetailsFactory implements PassengerDetailsEventDispatcher.EventDispatcherFactory {
  public final ViewModelComponent activityComponent;

  public RailwayPassengerDetailsFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final PassengerDetailsEventDispatcher create(CoroutineScope scope,
      RailwayPassengerDetailsScreenViewModel viewModel) {
    // ImmutableMap.of throws on a duplicate key or a null value, and each call builds fresh
    // delegates. Each handler takes one event subclass, which Java's invariant generics cannot
    // express, so the map is passed in raw.
    return new PassengerDetailsEventDispatcher(scope, viewModel, (ImmutableMap) ImmutableMap.<Class<? extends PassengerDetailsEvent>, ScreenEventHandler<PassengerDetailsContract, IdentifiedAction>>of(PassengerDetailsEvent.CreateTemplateEvent.class, new railway.passengers.CreateTemplateEventDelegate(), PassengerDetailsEvent.GetPassengerDetailsEvent.class, new railway.passengers.GetPassengerDetailsEventDelegate()));
  }
}
