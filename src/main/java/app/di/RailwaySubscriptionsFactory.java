package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsActionHandler;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel;
import app.mvi.ScreenEffectHandler;
import app.lifecycle.CloseableCoroutineScope;
import app.tickets.booking.BookingContract;

public final class RailwaySubscriptionsFactory implements RailwaySubscriptionsActionHandler.Factory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwaySubscriptionsFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySubscriptionsActionHandler create(CloseableCoroutineScope scope,
      RailwaySubscriptionsScreenViewModel viewModel) {
    ViewModelComponent viewModelComponent = activityComponent.viewModelComponent;
    // Throws on a null view-model component before any handler is fetched.
    viewModelComponent.getClass();
    // The expected size of 10 matches the ten put calls below. Adding an entry without raising it
    // still works but may resize the builder.
    ImmutableMap.Builder<Class<? extends RailwaySubscriptionsAction>, ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction>> builder =
        ImmutableMap.builderWithExpectedSize(10);
    AppComponent singletonComponent = viewModelComponent.singletonComponent;
    // Each action class must appear once. ImmutableMap.Builder rejects a null key or handler at
    // put, so a missing binding throws here.
    builder.put(RailwaySubscriptionsAction.CheckTickets.class, singletonComponent.checkTicketsActionHandler.get());
    builder.put(RailwaySubscriptionsAction.DisplayPermissionsScreen.class, singletonComponent.displayPermissionsScreenActionHandler.get());
    builder.put(RailwaySubscriptionsAction.GetSubscriptions.class, singletonComponent.getSubscriptionsActionHandler.get());
    builder.put(RailwaySubscriptionsAction.SelectInput.class, singletonComponent.subscriptionSelectInputActionHandler.get());
    builder.put(RailwaySubscriptionsAction.SelectStationItem.class, singletonComponent.subscriptionSelectStationItemActionHandler.get());
    builder.put(RailwaySubscriptionsAction.SelectTab.class, singletonComponent.selectTabActionHandler.get());
    builder.put(RailwaySubscriptionsAction.ShowSnackBar.class, singletonComponent.subscriptionShowSnackBarActionHandler.get());
    builder.put(RailwaySubscriptionsAction.Subscribe.class, singletonComponent.subscribeActionHandler.get());
    builder.put(RailwaySubscriptionsAction.Unsubscribe.class, singletonComponent.unsubscribeActionHandler.get());
    builder.put(RailwaySubscriptionsAction.UpdateInput.class, singletonComponent.updateInputActionHandler.get());
    ImmutableMap<Class<? extends RailwaySubscriptionsAction>, ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction>> actionHandlers =
        builder.a();
    // The dispatcher receives the map as it stands after all ten entries have been added.
    return new RailwaySubscriptionsActionHandler(scope, viewModel, actionHandlers);
  }
}
