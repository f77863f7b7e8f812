package app.di;

import com.google.common.collect.ImmutableMap;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEvent;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEventDispatcher;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel;
import app.notification.permissions.ActivateNotificationEvent;
import kotlinx.coroutines.CoroutineScope;

public final class RailwaySubscriptionsAssistedFactory implements RailwaySubscriptionsEventDispatcher.Factory {
  public final ViewModelComponent activityComponent;

  public RailwaySubscriptionsAssistedFactory(ViewModelComponent viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySubscriptionsEventDispatcher create(CoroutineScope scope,
      RailwaySubscriptionsScreenViewModel viewModel) {
    // The keys combine one screen-specific event class with two shared event classes.
    // ImmutableMap.of throws on a duplicate key or a null handler, so each class may be mapped
    // only once.
    // Each handler takes one event class, which Java's invariant generics cannot state: the map goes in raw.
    return new RailwaySubscriptionsEventDispatcher(scope, viewModel, (ImmutableMap) ImmutableMap.of(ActivateNotificationEvent.class, new garnerix.RailwaySubscriptionPermissionsHandler(), StationSelectedEvent.class, new garnerix.RailwaySubscriptionsNavigationHandler(activityComponent.singletonComponent.environment.get()), RailwaySubscriptionsEvent.SubscribeEvent.class, new garnerix.RailwaySubscriptionsRefreshHandler()));
  }
}
