/*
 * Creates the ticket-selection action dispatcher for a coroutine scope and view model. It maps
 * twelve action classes to handler delegates in an immutable map. Dependencies come from the
 * application-wide component, reached through the view-model component. Three delegates also share
 * one set of coroutine dispatchers.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorActionDispatcher;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel;
import app.mvi.ScreenEffectHandler;
import app.railway.search2.SearchContract;
import dispatchers.AddressDispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import railway.selection.reducers.*;

public final class RailwaySelvoDorFactory implements RailwaySelvoDorActionDispatcher.Factory {
  public final ViewModelComponent activityComponent;

  public RailwaySelvoDorFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySelvoDorActionDispatcher create(CoroutineScope scope,
      RailwaySelvoDorScreenViewModel viewModel) {
    ViewModelComponent viewModelComponent = activityComponent;
    // A null component throws NullPointerException here, before any delegate is built.
    viewModelComponent.getClass();
    // The expected size of 12 matches the twelve puts below; it is only a sizing hint, and more
    // entries would still fit.
    ImmutableMap.Builder<Class<? extends RailwaySelvoDorAction>, ScreenEffectHandler<SearchContract, RailwaySelvoDorAction>> builder =
        ImmutableMap.builderWithExpectedSize(12);
    AppComponent singletonComponent = viewModelComponent.singletonComponent;
    // One instance, holding the IO, Default and Main dispatchers, is shared by the
    // GetTicketDetails, InitializeOrder and OpenTrainInfo delegates.
    AddressDispatchers dispatchers = new AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    // The built map keeps this insertion order, and put throws on a null key or a null handler.
    builder.put(RailwaySelvoDorAction.ChangeScreenMode.class, (ScreenEffectHandler) new ChangeScreenModeActionDelegate());
    builder.put(RailwaySelvoDorAction.ClearSelectedStation.class, (ScreenEffectHandler) new SelectionUpdateActionDelegate());
    builder.put(RailwaySelvoDorAction.EnableSelectSeat.class, (ScreenEffectHandler) new SeatOptionsActionDelegate());
    // The repository provider is called once for each delegate that needs it, three times per
    // create call.
    builder.put(RailwaySelvoDorAction.GetTicketDetails.class, (ScreenEffectHandler) new GetTicketTypeDetailsActionDelegate(singletonComponent.railwayRepository.get(), dispatchers));
    // InitializeOrder is the only entry that needs the repository, the dispatchers and the
    // environment together.
    builder.put(RailwaySelvoDorAction.InitializeOrder.class, (ScreenEffectHandler) new InitializeOrderActionDelegate(singletonComponent.railwayRepository.get(), dispatchers, singletonComponent.environment.get()));
    builder.put(RailwaySelvoDorAction.OpenEditFlow.class, (ScreenEffectHandler) new SeatSelectionActionDelegate());
    builder.put(RailwaySelvoDorAction.OpenEnabledSeatSelection.class, (ScreenEffectHandler) new TicketStateUpdater());
    builder.put(RailwaySelvoDorAction.OpenTrainInfo.class, (ScreenEffectHandler) new OpenTrainInfoActionDelegate(singletonComponent.railwayRepository.get(), dispatchers));
    builder.put(RailwaySelvoDorAction.SelectDate.class, (ScreenEffectHandler) new DepartureDateDelegate());
    builder.put(RailwaySelvoDorAction.SelectStationItem.class, (ScreenEffectHandler) new PassengerSelectionReducer());
    builder.put(RailwaySelvoDorAction.SelectTicketType.class, (ScreenEffectHandler) new StationLabelReducer());
    builder.put(RailwaySelvoDorAction.SwitchStations.class, (ScreenEffectHandler) new TravelTimeReducer());
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    ImmutableMap actionHandlers = builder.build();
    // This line is reached only if build succeeded; build throws IllegalArgumentException if any
    // action class was put twice.
    return new RailwaySelvoDorActionDispatcher(scope, viewModel, actionHandlers);
  }
}
