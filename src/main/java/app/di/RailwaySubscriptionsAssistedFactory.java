package app.di;

import com.google.common.collect.ImmutableMap;
import app.search.events.StationSelectedEvent;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEvent;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsEventDispatcher;
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel;
import app.notification.permissions.ActivateNotificationEvent;
import app.lifecycle.CloseableCoroutineScope;

public final class RailwaySubscriptionsAssistedFactory implements RailwaySubscriptionsEventDispatcher.Factory {
  public final ViewModelComponent.SwitchingProvider activityComponent;

  public RailwaySubscriptionsAssistedFactory(ViewModelComponent.SwitchingProvider viewModelComponent) {
    this.activityComponent = viewModelComponent;
  }

  @Override
  public final RailwaySubscriptionsEventDispatcher create(CloseableCoroutineScope scope,
      RailwaySubscriptionsScreenViewModel viewModel) {
    // The keys combine one screen-specific event class with two shared event classes.
    // ImmutableMap.of throws on a duplicate key or a null handler, so each class may be mapped
    // only once.
    return new RailwaySubscriptionsEventDispatcher(scope, viewModel, ImmutableMap.of(ActivateNotificationEvent.class, activityComponent.viewModelComponent.singletonComponent.railwayTicketDetails.get(), StationSelectedEvent.class, activityComponent.viewModelComponent.singletonComponent.railwayTicketFilter.get(), RailwaySubscriptionsEvent.SubscribeEvent.class, activityComponent.viewModelComponent.singletonComponent.railwayTicketDetailsFilter.get()));
  }
}
