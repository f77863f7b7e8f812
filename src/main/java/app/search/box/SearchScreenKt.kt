/*
 * Renders the search screen from the view model's state flow and picks a layout for each
 * SearchProcessState. In the Data state, the results list shows a count header, one row per found
 * product and a trailing spinner while more items are loading. Paging follows the scroll position:
 * a derived flag watches the list layout, and an effect dispatches SearchAction.LoadMoreItems
 * through the LocalActionDispatcher when that flag is true. The same dispatcher is also handed to
 * each product row.
 */
package app.search.box

import androidx.compose.ui.graphics.Color
import addresses.search.SearchAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.action2.LocalActionDispatcher
import app.search.ui.SearchResultsSection
import app.theme.sizes.SuperTheme
import app.ui.LoadingBar
import ge.tnet.superapp.R
import ge.tnet.superapp.features.search.api.models.SearchedProductItemModel
import ge.tnet.superapp.features.search.vm.SearchComponentViewModel
import search.state.SearchProcessState

@Composable
fun SearchResultsList(
    total: Int,
    items: List<SearchedProductItemModel>,
    query: String,
    canLoadMore: Boolean,
    isLoadingMore: Boolean
) {
    val dispatcher = LocalActionDispatcher.current
    val listState = rememberLazyListState()
    // True once the last visible item is within three items of the end of the list
    val shouldLoadMore by remember(canLoadMore) {
        derivedStateOf {
            // totalItemsCount also counts the header and any spinner row. For example, a header
            // plus 20 products gives 21 items, so the flag turns true once index 18 is visible.
            // With nothing laid out, the -10 fallback keeps the flag false, since -10 < 0 - 3.
            canLoadMore && (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: -10) >= (listState.layoutInfo.totalItemsCount - 3)
        }
    }

    // This runs as an effect, so LoadMoreItems is dispatched once each time the flag turns true
    // or the item count changes, not on every recomposition.
    LaunchedEffect(shouldLoadMore, items.size) {
        if (shouldLoadMore && canLoadMore) {
            // The effect is keyed on items.size. If a loaded page still leaves the list near its
            // end, the flag stays true, but the effect reruns and asks for another page.
            dispatcher.dispatch(SearchAction.LoadMoreItems)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = SuperTheme.LocalSuperImages.current.spacing.screenHorizontal,
            vertical = SuperTheme.LocalSuperImages.current.spacing.verticalPadding
        ),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.item)
    ) {
        // The header takes list index 0, so product i sits at index i + 1.
        item {
            SearchResultsCount(total)
        }
        
        // Each row builds a ProductListItem over the whole list, query and dispatcher, and invokes
        // it with the row's own index.
        items(
            count = items.size
        ) { i ->
            with(ProductListItem(
                items = items,
                query = query,
                eventHandler = dispatcher
            )) { invoke(i) }
        }

        // The spinner row is present only while isLoadingMore is true, and it adds one to
        // totalItemsCount.
        if (isLoadingMore) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
fun SearchScreen(model: SearchComponentViewModel = viewModel()) {
    val state by model.state.collectAsState()
    val processState = state.searchProcessState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SuperTheme.LocalSuperColors.current.surface.primary)
            ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Switching on the local processState lets the Data branch smart-cast to read canLoadMore
        // and isLoadingMore.
        when (processState) {
            SearchProcessState.Idle -> SearchResultsSection()
            SearchProcessState.Failed -> {
                // A failed search still reports how many items were already found, with the
                // section shown unfocused.
                val itemsFoundCount = state.foundItems.size
                SearchResultsSection(isFocused = false, count = itemsFoundCount)
            }
            
            is SearchProcessState.Data -> {
                SearchResultsList(
                    total = state.total,
                    items = state.foundItems,
                    query = state.searchQuery,
                    canLoadMore = processState.canLoadMore,
                    isLoadingMore = processState.isLoadingMore
                )
            }
            
            SearchProcessState.Exhausted -> {
                LoadingBar(Color.Transparent)
            }
        }
    }
}

@Composable
fun SearchResultsCount(count: Int) {
    // The count fills the format argument of the search_results string.
    val text = stringResource(R.string.search_results, count)
    Text(
        text = text,
        color = SuperTheme.LocalSuperColors.current.text.secondary,
        style = SuperTheme.LocalSuperTypography.current.bodyText3
    )
}
