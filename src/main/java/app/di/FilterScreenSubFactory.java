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
  public final ActivityRetainedComponent.ActivityComponent component;

  public FilterScreenSubFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final FilterEventDispatcher create(CloseableCoroutineScope scope, FilterScreenViewModel viewModel) {
    // ImmutableMap.of throws on a duplicate key or on any null key or handler, so both providers
    // must yield a handler.
    var _handlers = ImmutableMap.of(
        FilterBottomSheetSubmitted.class,
        component.retainedComponent.appComponent.filterBottomSheetSubmittedEventProvider.get(),
        FilterDetailsSubmitted.class,
        component.retainedComponent.appComponent.filterDetailsSubmittedEventProvider.get()
    );
    return new FilterEventDispatcher(scope, viewModel, _handlers);
  }
}
