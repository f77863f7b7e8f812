/*
 * Creates a seat-selection action router for a coroutine scope and view model. The router maps
 * three action classes to handlers built from dependencies of the application-wide component.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel;
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionActionRouter;
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionScreenAction;
import kotlinx.coroutines.CoroutineScope;

public final class RailwaySeatSelectionFactory implements SeatSelectionActionRouter.SeatSelectionActionRouterFactory {
  public final ViewModelComponent activityComponent;

  public RailwaySeatSelectionFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final SeatSelectionActionRouter create(CoroutineScope scope,
      RailwaySeatSelectionScreenViewModel viewModel) {
    // Every create call asks the providers again and builds new handlers. ImmutableMap.of throws
    // on a duplicate key or a null handler, so no router is created from a partial map.
    AppComponent app = activityComponent.singletonComponent;
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    return new SeatSelectionActionRouter(scope, viewModel, (ImmutableMap) ImmutableMap.of(
        SeatSelectionScreenAction.HandleEvent.class, new sydevia.SeatEventHandler(app.railwayRepository.get(), app.environment.get(), app.encryptionProvider.get()),
        SeatSelectionScreenAction.PageIsReady.class, new sydevia.LoadingCompleteHandler(),
        SeatSelectionScreenAction.ShowSnackBar.class, new sydevia.AlertSnackBarHandler(app.environment.get())));
  }
}
