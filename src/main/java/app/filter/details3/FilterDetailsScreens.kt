/*
 * Builds the filter details screen as a constraint layout with three stacked regions: a header
 * holding a toolbar and search box, a main content area, and a bottom action button. Each child
 * composable tags itself with a layout id, and the ConstraintSet places it by that id. The search
 * status in the state chooses what fills the main area: the state's own grouped data, the search
 * results, a loading indicator or an empty-state message. Edits in the search box go through
 * QueryChangeHandler to the contract's commands, and the button sends the apply command.
 */
package app.filter.details3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.filter.details.FilterDetailsContract
import app.filter.details.FilterDetailsContract.FilterDetailsState
import search.SearchStatus
import app.search.box.SearchBoxComponent
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
import app.theme.sizes.LocalAppTypography
import components.showTopAppBar as AppToolbar
import app.ui.LoadingIndicator
import buttons.actionBar as ActionBarButton
import app.ui.list.GroupedList
import grouplist.GroupList as ItemGroup
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.features.filter.common.model.DetailsItem
import ge.tnet.superapp.features.filter.common.model.FilterDetailsType
import kotlinx.collections.immutable.ImmutableList

/**
 * Header and SearchButton are composed on every pass, while the middle child changes with the
 * search status; since placement comes only from layout ids, the order of the calls here does not
 * set their position on screen.
 */
@Composable
fun Screen(screen: FilterDetailsContract, state: FilterDetailsState) {
    ConstraintLayout(
        constraintSet = ConstraintSet(ContentConstraintsLayout),
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background.primary)
    ) {
        Header(screen = screen, state)
        // Idle lists the unfiltered data with the state's own paging flag, while Results lists the
        // search results with hasMoreItems taken from the status; both use the state's
        // isLoadingMore. Any other status leaves the main area empty.
        when (val status = state.searchState.status) {
            is SearchStatus.Idle -> ResultsList(
                screen = screen,
                data = state.data,
                canLoadMore = state.canLoadMore,
                isLoadingMore = state.isLoadingMore
            )
            is SearchStatus.Results -> ResultsList(
                screen = screen,
                data = state.searchState.results,
                canLoadMore = status.hasMoreItems,
                isLoadingMore = state.isLoadingMore
            )
            // The indicator takes the MAIN_CONTENT id, the same id the list uses, so it takes the
            // list's place while a search runs.
            SearchStatus.Loading -> LoadingIndicator(
                modifier = Modifier.layoutId(FilterDetailsLayoutId.MAIN_CONTENT).fillMaxWidth(),
                color = Color.Green
            )
            // NotFound uses the screen title to build the message shown in the empty-content
            // region.
            SearchStatus.NotFound -> EmptyState(screen.args.title)
            else -> {}
        }
        SearchButton(screen = screen, state.searchCount)
    }
}

/**
 * Example label: searchCount 3 gives the search string followed by " (3)"; with 0 or a negative
 * count, only the plain label is shown. The button is never disabled.
 */
@Composable
fun SearchButton(screen: FilterDetailsContract, searchCount: Int) {
    ActionBarButton(
        modifier = Modifier.layoutId(FilterDetailsLayoutId.BUTTON_CONTENT),
        primaryActionLabel = stringResource(R.string.search) + if (searchCount > 0) " (" + searchCount + ")" else "",
        primaryActionCommand = { screen.commands.onApply() },
        primaryActionEnabled = true
    )
}

@Composable
fun ResultsList(
    screen: FilterDetailsContract,
    data: ImmutableList<ItemGroup<DetailsItem>>,
    canLoadMore: Boolean,
    isLoadingMore: Boolean
) {
    val listState = rememberLazyListState()
    // True once the last item of the list has been scrolled into view
    val reachedEnd = remember {
        derivedStateOf {
            // derivedStateOf re-reads the layout info on every scroll but only triggers
            // recomposition when the Boolean flips. Example: with 20 items and index 19 visible,
            // 19 >= 19 is true; when nothing is laid out, the index is null and the result is
            // false.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            canLoadMore && lastVisibleIndex != null && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    if (reachedEnd.value && !isLoadingMore && canLoadMore) {
        screen.commands.dismiss()
    }
    val bottomPadding = LocalAppDimensions.current.spacing.medium
    val type = screen.args.itemsType
    // Only the CHECKBOX type gets a small top inset; every other type starts flush at the top,
    // while the bottom inset is always medium.
    val topPadding = if (type == FilterDetailsType.CHECKBOX) LocalAppDimensions.current.spacing.small else 0.dp
    // Headers stick while their group scrolls, and a divider separates items. The footer spinner
    // exists only while more items are loading; a null footer means nothing is drawn after the
    // last item.
    GroupedList(
        modifier = Modifier.layoutId(FilterDetailsLayoutId.MAIN_CONTENT),
        state = listState,
        contentPadding = PaddingValues(top = topPadding, bottom = bottomPadding),
        stickyHeaders = true,
        itemPadding = PaddingValues(horizontal = LocalAppDimensions.current.spacing.medium),
        items = data,
        divider = { Divider() },
        itemContent = { item -> FilterItemContent(screen)(item) },
        footer = if (isLoadingMore) {
            { CircularProgressIndicator() }
        } else null
    )
}

/**
 * Message shown when a search finds nothing. The image has no content description, so
 * accessibility services skip it, and the text is the not-found string formatted with the given
 * title.
 */
@Composable
fun EmptyState(title: String) {
    Column(
        modifier = Modifier.layoutId(FilterDetailsLayoutId.EMPTY_CONTENT),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_no_search_results),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.search_result_not_found, title),
            color = LocalAppColors.current.text.secondary,
            style = LocalAppTypography.current.bodyText1
        )
    }
}

/**
 * Stacks the toolbar, with its back button, centered title and divider, above the search box, all
 * inside the header region.
 */
@Composable
fun Header(screen: FilterDetailsContract, state: FilterDetailsState) {
    Column(
        modifier = Modifier.layoutId(FilterDetailsLayoutId.HEADER_CONTENT),
        verticalArrangement = Arrangement.Top
    ) {
        AppToolbar(
            title = screen.args.title,
            showBackButton = true,
            showDivider = true,
            centerTitle = true
        )
        // Padding comes before background, so the white fill covers only the area inside the
        // padding. The box starts from the state's query and shows what is typed (the search box
        // shows only the text it is given, and restarts when the state's query changes), and each
        // edit goes to the controller.
        var typed by remember(state.searchState.query) { mutableStateOf(state.searchState.query) }
        SearchBoxComponent(
            modifier = Modifier
                .padding(
                    start = LocalAppDimensions.current.spacing.large,
                    top = LocalAppDimensions.current.spacing.small,
                    end = LocalAppDimensions.current.spacing.large
                )
                .background(Color.White),
            query = typed,
            onQueryChanged = { typed = it; QueryChangeHandler(screen)(it) },
            requestFocus = false,
            showBackButton = false,
            showClearButton = false,
            // the field edits here rather than opening the search screen
            isFocused = true,
            searchType = SearchType.PURCHASE_PAYMENT_HISTORY
        )
    }
}
