/*
 * Creates the subscriptions action handler for a coroutine scope and view model. It maps ten
 * action classes to delegates in an immutable map. Dependencies come from the application
 * component, reached through the view-model component: the environment, the railway repository,
 * the encryption provider and the context. One dispatcher set and one notification permission
 * checker are built per call. Each is shared among the delegates that need it.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsActionHandler;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel;
import app.mvi.ScreenEffectHandler;
import app.subscriptions.*;
import dispatchers.AddressDispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import notification.NotificationPermissionChecker;
import app.tickets.booking.BookingContract;

public final class RailwaySubscriptionsFactory implements RailwaySubscriptionsActionHandler.Factory {
  public final ViewModelComponent activityComponent;

  public RailwaySubscriptionsFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySubscriptionsActionHandler create(CoroutineScope scope,
      RailwaySubscriptionsScreenViewModel viewModel) {
    ViewModelComponent viewModelComponent = activityComponent;
    // A null component throws NullPointerException here, before any delegate or checker is built.
    viewModelComponent.getClass();
    // The expected size of ten matches the ten puts below; it is only a sizing hint.
    ImmutableMap.Builder<Class<? extends RailwaySubscriptionsAction>, ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction>> builder =
        ImmutableMap.builderWithExpectedSize(10);
    AppComponent singletonComponent = viewModelComponent.singletonComponent;
    // This dispatcher set is shared by the GetSubscriptions, Subscribe and Unsubscribe delegates.
    AddressDispatchers dispatchers = new AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    // The checker is built from the application context held by the component; the
    // DisplayPermissionsScreen and Subscribe delegates receive this same instance.
    NotificationPermissionChecker notifications = new NotificationPermissionChecker(singletonComponent.context);
    // The built map keeps this insertion order, and put throws on a null key or a null handler.
    builder.put(RailwaySubscriptionsAction.CheckTickets.class, (ScreenEffectHandler) new OpenSelvoDorDelegate(singletonComponent.environment.get()));
    builder.put(RailwaySubscriptionsAction.DisplayPermissionsScreen.class, (ScreenEffectHandler) new PermissionCheckDelegate(singletonComponent.environment.get(), notifications));
    builder.put(RailwaySubscriptionsAction.GetSubscriptions.class, (ScreenEffectHandler) new GetSubscriptionsActionDelegate(singletonComponent.railwayRepository.get(), dispatchers));
    builder.put(RailwaySubscriptionsAction.SelectInput.class, (ScreenEffectHandler) new StationPickerActionDelegate(singletonComponent.environment.get()));
    builder.put(RailwaySubscriptionsAction.SelectStationItem.class, (ScreenEffectHandler) new StationFilterActionDelegate());
    builder.put(RailwaySubscriptionsAction.SelectTab.class, (ScreenEffectHandler) new SubscriptionTypeActionDelegate(singletonComponent.environment.get()));
    builder.put(RailwaySubscriptionsAction.ShowSnackBar.class, (ScreenEffectHandler) new ShowAlertActionDelegate(singletonComponent.environment.get()));
    // Subscribe takes the most dependencies: the repository, the dispatchers, the environment, the
    // encryption provider and the shared permission checker.
    builder.put(RailwaySubscriptionsAction.Subscribe.class, (ScreenEffectHandler) new SubscribeActionDelegate(singletonComponent.railwayRepository.get(), dispatchers, singletonComponent.environment.get(), singletonComponent.encryptionProvider.get(), notifications));
    builder.put(RailwaySubscriptionsAction.Unsubscribe.class, (ScreenEffectHandler) new UnsubscribeActionDelegate(singletonComponent.railwayRepository.get(), dispatchers, singletonComponent.encryptionProvider.get()));
    builder.put(RailwaySubscriptionsAction.UpdateInput.class, (ScreenEffectHandler) new SubscriptionActionHandler());
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    ImmutableMap actionHandlers = builder.build();
    // build throws IllegalArgumentException if an action class was put twice, so no handler is
    // created from a partial map.
    return new RailwaySubscriptionsActionHandler(scope, viewModel, actionHandlers);
  }
}
