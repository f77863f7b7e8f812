/*
 * Creates a ticket-selection event dispatcher for a coroutine scope and view model. Four event
 * classes are paired with handlers in a flat array: three shared search events and one
 * screen-specific initialize-order event. The pairs are then copied in the same order into an
 * immutable map, which the dispatcher receives.
 */
package app.di;

import app.ui.action2.IdentifiedAction;
import com.google.common.collect.ImmutableMap;
import app.search.events.DateSelectedEvent;
import app.search.events.PassengersSelectedEvent;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEvent;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorEventDispatcher;
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel;
import app.mvi.ScreenEventHandler;
import kotlinx.coroutines.CoroutineScope;
import app.railway.search2.SearchContract;

public final class RailwaySelvoDorAssistedFactory implements RailwaySelvoDorEventDispatcher.Factory {
  public final ViewModelComponent activityComponent;

  public RailwaySelvoDorAssistedFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySelvoDorEventDispatcher create(CoroutineScope scope,
      RailwaySelvoDorScreenViewModel viewModel) {
    // Keys and handlers alternate in this array.
    Object[] entries = new Object[8];
    // Even slots hold event classes; each odd slot holds the handler for the class just before it.
    entries[0] = DateSelectedEvent.class;
    AppComponent singletonComponent = activityComponent.singletonComponent;
    // Three of the four handlers take the environment from the application component, and each of
    // them asks the provider separately.
    ScreenEventHandler dateSelectedHandler = new selvodor.SelvoDorNavigationHandler(singletonComponent.environment.get());
    entries[1] = dateSelectedHandler;
    entries[2] = RailwaySelvoDorEvent.InitializeOrderEvent.class;
    ScreenEventHandler initializeOrderHandler = new selvodor.SelvoDorBackHandler();
    entries[3] = initializeOrderHandler;
    entries[4] = PassengersSelectedEvent.class;
    ScreenEventHandler passengersSelectedHandler = new selvodor.SelvoDorUpdateHandler(singletonComponent.environment.get());
    entries[5] = passengersSelectedHandler;
    entries[6] = StationSelectedEvent.class;
    ScreenEventHandler stationSelectedHandler = new selvodor.SelvoDorSubmitHandler(singletonComponent.environment.get());
    entries[7] = stationSelectedHandler;
    // These run after the array is filled and before the map is created, so a null handler throws
    // before any dispatcher exists.
    // The first argument, 4, is the pair count and must be half the array length of 8.
    ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(4);
    // The loop steps by two. With length 8, i takes 0, 2, 4 and 6, so the pairs (0,1), (2,3),
    // (4,5) and (6,7) are added; the array length must therefore stay even.
    for (int i = 0; i < entries.length; i += 2) {
      builder.put(entries[i], entries[i + 1]);
    }
    // build throws IllegalArgumentException if two pairs share an event class; the map keeps the
    // insertion order.
    ImmutableMap eventHandlers = builder.build();
    return new RailwaySelvoDorEventDispatcher(scope, viewModel, eventHandlers);
  }
}
