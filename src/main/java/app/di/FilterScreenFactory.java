/*
 * Creates the main filter screen's action dispatcher by mapping eight filter action classes to
 * effect handlers drawn from the app-level component. That map goes, with the caller's scope and
 * view model, to a new FilterActionDispatcher. A fresh map is built on each create call; the
 * factory itself holds only the view-model component.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import filter.screen.FilterScreenContract;
import ge.tnet.superapp.features.filter.codegen.FilterAction;
import ge.tnet.superapp.features.filter.codegen.FilterActionDispatcher;
import ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel;

public final class FilterScreenFactory implements FilterActionDispatcher.FilterActionDispatcherFactory {
  public final ViewModelComponent component;

  public FilterScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final FilterActionDispatcher create(CloseableCoroutineScope scope, FilterScreenViewModel viewModel) {
    // Presized for the eight puts below. The size is a hint, not a limit. Guava's builder rejects
    // a null key or handler at put time.
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the builder is raw.
    ImmutableMap.Builder handlers = ImmutableMap.builderWithExpectedSize(8);
    // Each put reads component.singletonComponent again and asks a distinct provider for one
    // handler, keyed by a distinct action class.
    handlers.put(
        FilterAction.ChangePriceAction.class,
        component.singletonComponent.filterChangePriceProvider.get()
    );
    handlers.put(
        FilterAction.ClearFilterGroupAction.class,
        component.singletonComponent.filterClearFilterGroupProvider.get()
    );
    handlers.put(
        FilterAction.ClearAction.class,
        component.singletonComponent.filterClearProvider.get()
    );
    handlers.put(
        FilterAction.GetDataAction.class,
        component.singletonComponent.filterGetDataProvider.get()
    );
    handlers.put(
        FilterAction.OpenDetailsAction.class,
        component.singletonComponent.filterOpenDetailsProvider.get()
    );
    handlers.put(
        FilterAction.SearchAction.class,
        component.singletonComponent.filterSearchProvider.get()
    );
    handlers.put(
        FilterAction.SelectFrequentlyChosenPriceRangeAction.class,
        component.singletonComponent.filterSelectFrequentlyChosenPriceRangeProvider.get()
    );
    handlers.put(
        FilterAction.SelectPropertyAction.class,
        component.singletonComponent.filterSelectPropertyProvider.get()
    );
    // build throws IllegalArgumentException if the same action class were put twice; otherwise the
    // map is frozen in put order and cannot change inside the dispatcher.
    ImmutableMap _handlers = handlers.build();
    // scope and viewModel pass straight through to the dispatcher.
    return new FilterActionDispatcher(scope, viewModel, _handlers);
  }
}
