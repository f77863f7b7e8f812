package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel;
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionActionRouter;
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionScreenAction;
import app.mvi.ScreenEffectHandler;
import app.lifecycle.CloseableCoroutineScope;
import subscription.viewmodel.SubscriptionContract;

public final class RailwaySeatSelectionFactory implements SeatSelectionActionRouter.SeatSelectionActionRouterFactory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwaySeatSelectionFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final SeatSelectionActionRouter create(CloseableCoroutineScope scope,
      RailwaySeatSelectionScreenViewModel viewModel) {
    // Maps each of the three action classes to its handler. ImmutableMap.of throws on a duplicate
    // key or a null handler. The pairing of action to handler is defined only by this argument
    // order.
    return new SeatSelectionActionRouter(scope, viewModel, ImmutableMap.<Class<? extends SeatSelectionScreenAction>, ScreenEffectHandler<SubscriptionContract, SeatSelectionScreenAction>>of(SeatSelectionScreenAction.HandleEvent.class, activityComponent.viewModelComponent.singletonComponent.seatHandleEventActionHandler.get(), SeatSelectionScreenAction.PageIsReady.class, activityComponent.viewModelComponent.singletonComponent.seatPageIsReadyActionHandler.get(), SeatSelectionScreenAction.ShowSnackBar.class, activityComponent.viewModelComponent.singletonComponent.seatShowSnackBarActionHandler.get()));
  }
}
