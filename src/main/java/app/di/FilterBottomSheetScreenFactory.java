package app.di;

import com.google.common.collect.RegularImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetAction;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetActionDispatcher;
import ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel;
import filters.screen.FiltersContract;

/**
 * Builds the bottom-sheet dispatcher from an array of alternating action classes and handlers
 * instead of through a builder.
 */
public final class FilterBottomSheetScreenFactory implements FilterBottomSheetActionDispatcher.ActionDispatcherFactory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public FilterBottomSheetScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final FilterBottomSheetActionDispatcher create(CloseableCoroutineScope scope, FilterBottomSheetScreenViewModel viewModel) {
    // Keys and handlers alternate in the array the map is created from.
    Object[] keysAndValues = new Object[8];
    // Action classes sit at even indexes and each handler at the next odd index, so four actions
    // fill slots 0 to 7.
    keysAndValues[0] = FilterBottomSheetAction.ChangePriceAction.class;
    // Resolved once and reused for every handler lookup below.
    AppComponent appComponent = component.retainedComponent.appComponent;
    ScreenEffectHandler<FiltersContract, FilterBottomSheetAction> changePriceHandler =
        appComponent.filterBottomSheetChangePriceProvider.get();
    keysAndValues[1] = changePriceHandler;
    keysAndValues[2] = FilterBottomSheetAction.SelectFrequentlyChosenPriceRangeAction.class;
    ScreenEffectHandler<FiltersContract, FilterBottomSheetAction> selectPriceRangeHandler =
        appComponent.filterBottomSheetSelectFrequentlyChosenPriceRangeProvider.get();
    keysAndValues[3] = selectPriceRangeHandler;
    keysAndValues[4] = FilterBottomSheetAction.SelectPropertyAction.class;
    ScreenEffectHandler<FiltersContract, FilterBottomSheetAction> selectPropertyHandler =
        appComponent.filterBottomSheetSelectPropertyProvider.get();
    keysAndValues[5] = selectPropertyHandler;
    keysAndValues[6] = FilterBottomSheetAction.SubmitFiltersAction.class;
    ScreenEffectHandler<FiltersContract, FilterBottomSheetAction> submitFiltersHandler =
        appComponent.filterBottomSheetSubmitFiltersProvider.get();
    keysAndValues[7] = submitFiltersHandler;
    // Each entry is checked before the map is created from the array.
    c0.g_2.h(FilterBottomSheetAction.ChangePriceAction.class, changePriceHandler);
    c0.g_2.h(FilterBottomSheetAction.SelectFrequentlyChosenPriceRangeAction.class, selectPriceRangeHandler);
    c0.g_2.h(FilterBottomSheetAction.SelectPropertyAction.class, selectPropertyHandler);
    c0.g_2.h(FilterBottomSheetAction.SubmitFiltersAction.class, submitFiltersHandler);
    // The first argument is the entry count and must be half the array length: 4 entries for 8
    // slots. A new action needs two more slots, a higher count and its own check call above.
    var _handlers = RegularImmutableMap.create(4, keysAndValues, null);
    return new FilterBottomSheetActionDispatcher(scope, viewModel, _handlers);
  }
}
