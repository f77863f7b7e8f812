package app.di;

import com.google.common.collect.RegularImmutableMap;
import app.filter.details.FilterDetailsContract;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsActionHandler;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel;

/**
 * Builds the detail-screen handler the same array-based way as the bottom-sheet factory, with five
 * actions.
 */
public final class FilterDetailsScreenFactory implements FilterDetailsActionHandler.Factory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public FilterDetailsScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final FilterDetailsActionHandler create(CloseableCoroutineScope scope,
      FilterDetailsScreenViewModel viewModel) {
    // Keys and handlers alternate in the array the map is created from.
    Object[] keysAndValues = new Object[10];
    // Even slots hold action classes and odd slots hold the handler for the class just before.
    // Five actions therefore need ten slots, 0 to 9.
    keysAndValues[0] = FilterDetailsAction.LoadNextItems.class;
    // Resolved once and reused for every handler lookup below.
    AppComponent appComponent = component.retainedComponent.appComponent;
    ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction> loadNextItemsHandler =
        appComponent.filterDetailsLoadNextItemsProvider.get();
    keysAndValues[1] = loadNextItemsHandler;
    keysAndValues[2] = FilterDetailsAction.SearchFilter.class;
    ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction> searchFilterHandler =
        appComponent.filterDetailsSearchFilterProvider.get();
    keysAndValues[3] = searchFilterHandler;
    keysAndValues[4] = FilterDetailsAction.SelectItem.class;
    ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction> selectItemHandler =
        appComponent.filterDetailsSelectItemProvider.get();
    keysAndValues[5] = selectItemHandler;
    keysAndValues[6] = FilterDetailsAction.SetupData.class;
    ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction> setupDataHandler =
        appComponent.filterDetailsSetupDataProvider.get();
    keysAndValues[7] = setupDataHandler;
    keysAndValues[8] = FilterDetailsAction.SubmitFilters.class;
    ScreenEffectHandler<FilterDetailsContract, FilterDetailsAction> submitFiltersHandler =
        appComponent.filterDetailsSubmitFiltersProvider.get();
    keysAndValues[9] = submitFiltersHandler;
    // Each entry is checked before the map is created from the array.
    c0.g_2.h(FilterDetailsAction.LoadNextItems.class, loadNextItemsHandler);
    c0.g_2.h(FilterDetailsAction.SearchFilter.class, searchFilterHandler);
    c0.g_2.h(FilterDetailsAction.SelectItem.class, selectItemHandler);
    c0.g_2.h(FilterDetailsAction.SetupData.class, setupDataHandler);
    c0.g_2.h(FilterDetailsAction.SubmitFilters.class, submitFiltersHandler);
    // Count 5 must equal half of the 10-slot array. Adding an action means growing the array by
    // two, raising this count and adding a matching check call above.
    var _handlers = RegularImmutableMap.create(5, keysAndValues, null);
    return new FilterDetailsActionHandler(scope, viewModel, _handlers);
  }
}
