package app.di;

import com.google.common.collect.ImmutableMap;
import ge.tnet.superapp.features.filter.codegen.FilterEventDispatcher;
import ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel;
import filterevents.FilterBottomSheetSubmitted;
import filterevents.FilterDetailsSubmitted;
import app.lifecycle.CloseableCoroutineScope;

/**
 * Builds the filter screen's event dispatcher, keyed by the submit events from the bottom sheet
 * and the details screen.
 */
public final class FilterScreenSubFactory implements FilterEventDispatcher.FilterEventDispatcherFactory {
  public final ViewModelComponent component;

  public FilterScreenSubFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final FilterEventDispatcher create(CloseableCoroutineScope scope, FilterScreenViewModel viewModel) {
    // ImmutableMap.of throws on a duplicate key or on any null key or handler, so both providers
    // must yield a handler.
    // Each delegate handles one event class, which Java's invariant generics cannot state: the map goes in raw.
    ImmutableMap _handlers = ImmutableMap.of(
        FilterBottomSheetSubmitted.class,
        component.singletonComponent.filterBottomSheetSubmittedEventProvider.get(),
        FilterDetailsSubmitted.class,
        component.singletonComponent.filterDetailsSubmittedEventProvider.get()
    );
    return new FilterEventDispatcher(scope, viewModel, _handlers);
  }
}
