/*
 * Builds the filter bottom sheet's action dispatcher. Each call to create pairs four action
 * classes with effect handlers taken from the app-level component. It then hands the resulting
 * immutable map, with the given scope and view model, to a new dispatcher. The handlers are first
 * laid out as alternating key and value slots in an array, then copied pairwise into a Guava map
 * builder.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetActionDispatcher;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel;
import filters.screen.FiltersContract;

public final class FilterBottomSheetScreenFactory implements FilterBottomSheetActionDispatcher.ActionDispatcherFactory {
  /**
   * Kept for the factory's lifetime; create reads its singletonComponent afresh on every call.
   */
  public final ViewModelComponent component;

  public FilterBottomSheetScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final FilterBottomSheetActionDispatcher create(CloseableCoroutineScope scope, FilterBottomSheetScreenViewModel viewModel) {
    // Keys and handlers alternate in the array the map is created from.
    Object[] keysAndValues = new Object[8];
    keysAndValues[0] = FilterBottomSheetAction.ChangePriceAction.class;
    AppComponent appComponent = component.singletonComponent;
    ScreenEffectHandler changePriceHandler =
        appComponent.filterBottomSheetChangePriceProvider.get();
    keysAndValues[1] = changePriceHandler;
    keysAndValues[2] = FilterBottomSheetAction.SelectFrequentlyChosenPriceRangeAction.class;
    ScreenEffectHandler selectPriceRangeHandler =
        appComponent.filterBottomSheetSelectFrequentlyChosenPriceRangeProvider.get();
    keysAndValues[3] = selectPriceRangeHandler;
    keysAndValues[4] = FilterBottomSheetAction.SelectPropertyAction.class;
    ScreenEffectHandler selectPropertyHandler =
        appComponent.filterBottomSheetSelectPropertyProvider.get();
    keysAndValues[5] = selectPropertyHandler;
    keysAndValues[6] = FilterBottomSheetAction.SubmitFiltersAction.class;
    ScreenEffectHandler submitFiltersHandler =
        appComponent.filterBottomSheetSubmitFiltersProvider.get();
    keysAndValues[7] = submitFiltersHandler;
    // The builder checks each entry (no null key or handler) as the map is created from the array.
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the builder is raw.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
    // Steps by two so index i is always a class and i + 1 its handler: i = 0 puts slot 0 to slot
    // 1, i = 6 puts slot 6 to slot 7, and i = 8 ends the loop. The array length must stay even or
    // i + 1 runs past the end.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      builder.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    // Throws if two slots hold the same action class; otherwise the map keeps the put order.
    ImmutableMap _handlers = builder.build();
    return new FilterBottomSheetActionDispatcher(scope, viewModel, _handlers);
  }
}
