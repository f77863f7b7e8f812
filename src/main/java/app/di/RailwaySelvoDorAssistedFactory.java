package app.di;

import app.ui.action2.IdentifiedAction;
import collections.EntryChecks;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
import app.search.events.DateSelectedEvent;
import app.search.events.PassengersSelectedEvent;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEvent;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEventDispatcher;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel;
import app.mvi.ScreenEventHandler;
import app.lifecycle.CloseableCoroutineScope;
import app.railway.search2.SearchContract;

public final class RailwaySelvoDorAssistedFactory implements RailwaySelvoDorEventDispatcher.Factory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwaySelvoDorAssistedFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySelvoDorEventDispatcher create(CloseableCoroutineScope scope,
      RailwaySelvoDorScreenViewModel viewModel) {
    // Keys and handlers alternate in this array.
    Object[] entries = new Object[8];
    // Key i sits at index 2i and its handler at 2i+1. For example, the third pair uses slots 4 and
    // 5, and four pairs fill all eight slots.
    entries[0] = DateSelectedEvent.class;
    AppComponent singletonComponent = activityComponent.viewModelComponent.singletonComponent;
    ScreenEventHandler<SearchContract, IdentifiedAction> dateSelectedHandler = singletonComponent.dateSelectedEventHandler.get();
    entries[1] = dateSelectedHandler;
    entries[2] = RailwaySelvoDorEvent.InitializeOrderEvent.class;
    ScreenEventHandler<SearchContract, IdentifiedAction> initializeOrderHandler = singletonComponent.initializeOrderEventHandler.get();
    entries[3] = initializeOrderHandler;
    entries[4] = PassengersSelectedEvent.class;
    ScreenEventHandler<SearchContract, IdentifiedAction> passengersSelectedHandler = singletonComponent.passengersSelectedEventHandler.get();
    entries[5] = passengersSelectedHandler;
    entries[6] = StationSelectedEvent.class;
    ScreenEventHandler<SearchContract, IdentifiedAction> stationSelectedHandler = singletonComponent.stationSelectedEventHandler.get();
    entries[7] = stationSelectedHandler;
    // These run after the array is filled and before the map is created, so a null handler throws
    // before any dispatcher exists.
    EntryChecks.checkEntryNotNull(DateSelectedEvent.class, dateSelectedHandler);
    EntryChecks.checkEntryNotNull(RailwaySelvoDorEvent.InitializeOrderEvent.class, initializeOrderHandler);
    EntryChecks.checkEntryNotNull(PassengersSelectedEvent.class, passengersSelectedHandler);
    EntryChecks.checkEntryNotNull(StationSelectedEvent.class, stationSelectedHandler);
    // The first argument, 4, is the pair count and must be half the array length of 8.
    ImmutableMap eventHandlers = RegularImmutableMap.create(4, entries, null);
    return new RailwaySelvoDorEventDispatcher(scope, viewModel, eventHandlers);
  }
}
