package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorActionDispatcher;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel;
import app.mvi.ScreenEffectHandler;
import app.lifecycle.CloseableCoroutineScope;
import app.railway.search2.SearchContract;

public final class RailwaySelvoDorFactory implements RailwaySelvoDorActionDispatcher.Factory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwaySelvoDorFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySelvoDorActionDispatcher create(CloseableCoroutineScope scope,
      RailwaySelvoDorScreenViewModel viewModel) {
    ViewModelComponent viewModelComponent = activityComponent.viewModelComponent;
    // Throws on a null view-model component before any handler is fetched.
    viewModelComponent.getClass();
    ImmutableMap.Builder<Class<? extends RailwaySelvoDorAction>, ScreenEffectHandler<SearchContract, RailwaySelvoDorAction>> builder =
        ImmutableMap.builderWithExpectedSize(12);
    AppComponent singletonComponent = viewModelComponent.singletonComponent;
    // Each action class must appear once. The pairing comes only from these put calls, not from
    // the field names. ImmutableMap.Builder rejects a null key or handler at put.
    builder.put(RailwaySelvoDorAction.ChangeScreenMode.class, singletonComponent.railwaySelvoDor.get());
    builder.put(RailwaySelvoDorAction.ClearSelectedStation.class, singletonComponent.railwayTicketSeats.get());
    builder.put(RailwaySelvoDorAction.EnableSelectSeat.class, singletonComponent.railwayTicketPassengers.get());
    builder.put(RailwaySelvoDorAction.GetTicketDetails.class, singletonComponent.railwayTicketTrips.get());
    builder.put(RailwaySelvoDorAction.InitializeOrder.class, singletonComponent.railwayTicketProvider.get());
    builder.put(RailwaySelvoDorAction.OpenEditFlow.class, singletonComponent.railwayTicketEditFlow.get());
    builder.put(RailwaySelvoDorAction.OpenEnabledSeatSelection.class, singletonComponent.railwayTicketSeatSelection.get());
    builder.put(RailwaySelvoDorAction.OpenTrainInfo.class, singletonComponent.railwayTicketTrainInfo.get());
    builder.put(RailwaySelvoDorAction.SelectDate.class, singletonComponent.railwayTicketDate.get());
    builder.put(RailwaySelvoDorAction.SelectStationItem.class, singletonComponent.railwayTicketStation.get());
    builder.put(RailwaySelvoDorAction.SelectTicketType.class, singletonComponent.railwayTicketType.get());
    builder.put(RailwaySelvoDorAction.SwitchStations.class, singletonComponent.railwayTicketSwitch.get());
    ImmutableMap<Class<? extends RailwaySelvoDorAction>, ScreenEffectHandler<SearchContract, RailwaySelvoDorAction>> actionHandlers =
        builder.a();
    // The dispatcher receives the map as it stands after all twelve entries have been added.
    return new RailwaySelvoDorActionDispatcher(scope, viewModel, actionHandlers);
  }
}
