package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import filter.screen.FilterScreenContract;
import ge.tnet.superapp.features.filter.codegen.FilterAction;
import ge.tnet.superapp.features.filter.codegen.FilterActionDispatcher;
import ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel;

/**
 * Maps each filter-screen action class to its handler from the app component, one entry per
 * action.
 */
public final class FilterScreenFactory implements FilterActionDispatcher.FilterActionDispatcherFactory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public FilterScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final FilterActionDispatcher create(CloseableCoroutineScope scope, FilterScreenViewModel viewModel) {
    // Presized for the eight puts below. The size is a hint, not a limit. Guava's builder rejects
    // a null key or handler at put time.
    var handlers = ImmutableMap.<Class<? extends FilterAction>, ScreenEffectHandler<FilterScreenContract, FilterAction>>builderWithExpectedSize(8);
    handlers.put(
        FilterAction.ChangePriceAction.class,
        component.retainedComponent.appComponent.filterChangePriceProvider.get()
    );
    handlers.put(
        FilterAction.ClearFilterGroupAction.class,
        component.retainedComponent.appComponent.filterClearFilterGroupProvider.get()
    );
    handlers.put(
        FilterAction.ClearAction.class,
        component.retainedComponent.appComponent.filterClearProvider.get()
    );
    handlers.put(
        FilterAction.GetDataAction.class,
        component.retainedComponent.appComponent.filterGetDataProvider.get()
    );
    handlers.put(
        FilterAction.OpenDetailsAction.class,
        component.retainedComponent.appComponent.filterOpenDetailsProvider.get()
    );
    handlers.put(
        FilterAction.SearchAction.class,
        component.retainedComponent.appComponent.filterSearchProvider.get()
    );
    handlers.put(
        FilterAction.SelectFrequentlyChosenPriceRangeAction.class,
        component.retainedComponent.appComponent.filterSelectFrequentlyChosenPriceRangeProvider.get()
    );
    handlers.put(
        FilterAction.SelectPropertyAction.class,
        component.retainedComponent.appComponent.filterSelectPropertyProvider.get()
    );
    var _handlers = handlers.a();
    // scope and viewModel pass through unchanged.
    return new FilterActionDispatcher(scope, viewModel, _handlers);
  }
}
