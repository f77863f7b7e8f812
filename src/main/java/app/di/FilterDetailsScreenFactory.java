package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsActionHandler;
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel;

/**
 * Maps each of the detail screen's five action classes to its handler from the app component, one
 * entry per action.
 */
public final class FilterDetailsScreenFactory implements FilterDetailsActionHandler.Factory {
  public final ViewModelComponent component;

  public FilterDetailsScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final FilterDetailsActionHandler create(CloseableCoroutineScope scope,
      FilterDetailsScreenViewModel viewModel) {
    // Resolved once and reused for every handler lookup below.
    AppComponent appComponent = component.singletonComponent;
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the builder is raw.
    ImmutableMap.Builder handlers = ImmutableMap.builderWithExpectedSize(5);
    handlers.put(FilterDetailsAction.LoadNextItems.class, appComponent.filterDetailsLoadNextItemsProvider.get());
    handlers.put(FilterDetailsAction.SearchFilter.class, appComponent.filterDetailsSearchFilterProvider.get());
    handlers.put(FilterDetailsAction.SelectItem.class, appComponent.filterDetailsSelectItemProvider.get());
    handlers.put(FilterDetailsAction.SetupData.class, appComponent.filterDetailsSetupDataProvider.get());
    handlers.put(FilterDetailsAction.SubmitFilters.class, appComponent.filterDetailsSubmitFiltersProvider.get());
    ImmutableMap _handlers = handlers.build();
    return new FilterDetailsActionHandler(scope, viewModel, _handlers);
  }
}
