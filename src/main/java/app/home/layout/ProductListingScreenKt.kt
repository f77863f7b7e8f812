/*
 * Renders the product listing screen from a single FilterListingState. ListingScreen places a
 * toolbar slot, a selected-filters strip and a content slot in a ConstraintLayout, then fills the
 * content slot by checking the connection error, then the error state, then the destination type.
 * For product categories, a pull-to-refresh grid shows a category row, a banner carousel, product
 * cards and a paging footer, and it asks for the next page as the user scrolls near the end. User
 * input becomes FilterScreenEvent or NavigateAction values sent through LocalActionDispatcher;
 * these composables keep only remembered scroll, refresh, focus and animation objects.
 */
package app.home.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import carousel.ItemsCarousel
import dashboardui.ErrorView
import dashboardui.ProductCard
import ge.tnet.superapp.features.home.presentation.ui.ProductsSection
import app.navigation.args.ProductsScreenRoute
import app.ui.action2.NavigateAction
import theme.appColors
import theme.appDimensions
import theme.appTypography
import app.ui.action2.CommandAction
import filter.ui.SelectedFilterGroups
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.grid.getComponentColor
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import ge.tnet.superapp.features.product.listing.presentation.models.CategoriesSectionStateModel
import app.ui.LoadingIndicator
import refresh.RefreshIndicator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui.action2.LocalActionDispatcher
import app.ui.extensions.clickableItem
import app.ui.extensions.loadingPlaceholder
import app.ui.extensions.parseColor
import app.filter.event.FilterScreenEvent
import listingstate.FilterListingState
import app.search.box.SearchBoxComponent
import theme.searchBoxColors
import stateviews.ConnectionErrorView
import stateviews.EmptyStateView
import app.templates.ui2.TemplatesListItem
import subcategory.SubCategoryItemModel
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalIsDarkTheme
/**
 * Builds the grid for the product-categories destination: an optional full-width category row, an
 * optional banner carousel, then either the product cards or a not-found block, then a footer
 * spinner while more items load. Header rows span every column through GridItemSpan(maxLineSpan),
 * so they stay full width in both the one-column and two-column layouts.
 */
@Composable
private fun ProductsContent(state: FilterListingState) {
    val dispatcher = LocalActionDispatcher.current
    // The grid state lives here so the derived paging condition below can read layoutInfo and
    // recompute whenever the visible items change.
    val gridState = rememberLazyGridState()

    // Request the next page once the last visible item is within three items of the end.
    val shouldLoadMore = remember(state.uiState) {
        // The surrounding remember is keyed on uiState, so the derived state and the state
        // snapshot it captures are rebuilt only when uiState changes. Between those changes, it
        // re-evaluates only when the grid layout info it reads changes.
        derivedStateOf {
            val isLoading = state.uiState is UiState.Loading
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            val totalItems = gridState.layoutInfo.totalItemsCount
            // With 20 items and the last visible index at 17, 17 >= 20 - 3 holds, so more items
            // are requested. When nothing is visible yet, the -10 fallback keeps the check false
            // for an empty grid, because -10 >= 0 - 3 fails.
            !isLoading && state.canLoadMore && (lastVisibleItem ?: -10) >= totalItems - 3
        }
    }

    // This dispatches from an effect keyed on the combined condition, so it fires once each time
    // both conditions become true, not on every recomposition while they hold.
    val loadNext = shouldLoadMore.value && !state.isLoadingNextPage
    LaunchedEffect(loadNext) {
        if (loadNext) {
            dispatcher.dispatch(FilterScreenEvent.LoadNextItems)
        }
    }

    // categories is a pair: first holds the main category cards and second holds the extra ones
    // shown after them in the same row.
    val categories = state.productsWithCategory?.categories

    // Reference card sizes, used only for their width-to-height ratio. Remembering them gives
    // ProductItem the same values on every recomposition.
    val portraitSize = remember { Size(185f, 199f) }

    val landscapeSize = remember { Size(380f, 132f) }
    // A non-null category pair whose first list is empty gets the larger top padding. A null pair
    // or a non-empty first list gets the large spacing, because null == true is false.
    val padding = if (categories?.first?.isEmpty() == true) {
        LocalDimensions.current.spacing.extraLarge
    } else {
        LocalDimensions.current.spacing.large
    }
    // Landscape images use one full-width column, and any other image type uses two columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (state.imageType == ImageType.LANDSCAPE) 1 else 2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(top = padding),
    ) {
        // The category row needs a non-empty first list. The extra categories alone never show the
        // row.
        if (categories != null && categories.first.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ImageClickableCard(
                    categories = categories.first.toImmutableList(),
                    moreCategories = categories.second.toImmutableList(),
                    isLoading = state.uiState is UiState.Loading,
                    type = state.imageType,
                )
            }
        }

        // Banners are read again inside the item lambda, so orEmpty guards the case where the list
        // changes before that lambda runs.
        if (!state.productsWithCategory?.banners.isNullOrEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ProductList(state.productsWithCategory?.banners.orEmpty(), state.uiState)
            }
        }
        // Without a carousel under the categories, this spacer keeps a gap between the category
        // row and the first product.
        if (!categories?.first.isNullOrEmpty() && state.productsWithCategory?.banners.isNullOrEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(Modifier.height(LocalDimensions.current.spacing.large))
            }
        }

        val products = state.products
        // The not-found block appears only when loading is finished. During a first load with no
        // products, this branch emits zero product items instead, so the grid shows just the
        // headers.
        if (products.isEmpty() && state.uiState != UiState.Loading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                NoProductsFound(Modifier.fillMaxWidth())
            }
        } else {
            // Using the model class as content type lets the grid reuse item compositions only
            // between products of the same class.
            items(
                count = products.size,
                contentType = { index -> products[index].javaClass }
            ) { index ->
                ProductItem(
                    model = products[index],
                    state = state.uiState,
                    type = state.imageType,
                    portraitSize = portraitSize,
                    landscapeSize = landscapeSize,
                )
            }
        }

        // The footer spinner shows only for LoadingMore, not for the full-screen Loading state.
        if (state.uiState is UiState.LoadingMore) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                LoadingIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * The screen entry point. The background and content depend on destinationType, and the content
 * slot is filled by priority: the connection error first, then a UiState.Error, then the
 * destination's own content. Destination types other than DASHBOARD and PRODUCT_CATEGORIES get the
 * primary background and an empty content slot.
 */
@Composable
fun ListingScreen(viewState: FilterListingState) {
    val dispatcher = LocalActionDispatcher.current

    val color = when (viewState.destinationType) {
        DashboardDestinationTypes.DASHBOARD -> LocalColors.current.background.secondary
        DashboardDestinationTypes.PRODUCT_CATEGORIES -> LocalColors.current.background.primary
        else -> LocalColors.current.background.primary
    }
    val background = Modifier
        .fillMaxSize()
        .navigationBarsPadding()
        .background(color)

    // The toolbar is pinned to the top, the filters strip sits under it, and the content fills the
    // rest down to the bottom because its height is fillToConstraints.
    val constraints = ConstraintSet {
        val toolbar = createRefFor(ListingLayoutId.TOOLBAR)
        val selectedFilters = createRefFor(ListingLayoutId.SELECTED_FILTERS)
        val content = createRefFor(ListingLayoutId.CONTENT)
        constrain(toolbar) { top.linkTo(parent.top) }
        constrain(selectedFilters) { top.linkTo(toolbar.bottom) }
        constrain(content) {
            top.linkTo(selectedFilters.bottom)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }
    val uiState = viewState.uiState

    // Children join this layout only through their layoutId modifiers. A composable without one is
    // not placed by these constraints.
    ConstraintLayout(constraintSet = constraints, modifier = background) {
        if (viewState.destinationType == DashboardDestinationTypes.PRODUCT_CATEGORIES) {
            SearchToolbar(viewState)
        }
        val filterState = viewState.filterState
        // With no filter groups to show, an empty Box still carries the SELECTED_FILTERS id, so
        // the content's top link has a zero-height anchor under the toolbar.
        if (filterState != null && filterState.filterGroupsToDisplay.isNotEmpty()) {
            SelectedFilters(viewState, filterState)
        } else {
            Box(Modifier.layoutId(ListingLayoutId.SELECTED_FILTERS))
        }
        // Both error views retry by dispatching GetData. The connection view takes a lambda, and
        // ErrorView takes the event itself.
        if (viewState.showConnectionError) {
            ConnectionErrorView(Modifier.layoutId(ListingLayoutId.CONTENT)) {
                dispatcher.dispatch(FilterScreenEvent.GetData)
            }
        } else if (uiState is UiState.Error) {
            ErrorView(Modifier.layoutId(ListingLayoutId.CONTENT), FilterScreenEvent.GetData)
        } else {
            when (viewState.destinationType) {
                DashboardDestinationTypes.DASHBOARD -> {
                    LazyColumn(
                        modifier = Modifier
                            .layoutId(ListingLayoutId.CONTENT)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(
                            horizontal = LocalDimensions.current.spacing.horizontalPadding,
                            vertical = LocalDimensions.current.spacing.large,
                        ),
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.large),
                    ) {
                        // Only entries that are DashboardSectionStateModel are rendered. Any other
                        // section type in the list is skipped silently.
                        items(viewState.sections.filterIsInstance<DashboardSectionStateModel>()) { section ->
                            DashboardSection(section, viewState.uiState)
                        }
                    }
                    // The loading indicator is composed after the list and has no layoutId of its
                    // own.
                    if (viewState.uiState is UiState.Loading) {
                        LoadingIndicator(modifier = Modifier.fillMaxSize())
                    }
                }
                // For product categories, ProductsEmptyState chooses between the filter-empty view
                // and the refreshable grid.
                DashboardDestinationTypes.PRODUCT_CATEGORIES -> ProductsEmptyState(viewState)
                else -> Unit
            }
        }
    }
}

/**
 * Wraps the product grid in a pull-to-refresh container. The spinner runs while uiState is
 * Refreshing, and releasing a pull dispatches PullRefresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RefreshableContent(modifier: Modifier = Modifier, state: FilterListingState) {
    val refresh = LocalActionDispatcher.current

    // The refreshing flag comes only from uiState, so the indicator stops as soon as the state
    // leaves Refreshing.
    val refreshing = state.uiState == UiState.Refreshing
    val refreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { refresh.dispatch(FilterScreenEvent.PullRefresh) },
        refreshingOffset = 90.dp,
    )

    // The local modifier shadows the parameter. It extends the caller's modifier with full size,
    // the pull gesture and the CONTENT layout id, so this box fills the constraint layout's
    // content slot.
    val modifier = modifier
        .fillMaxSize()
        .pullRefresh(refreshState, enabled = true)
        .layoutId(ListingLayoutId.CONTENT)

    Box(modifier) {
        ProductsContent(state)
        // The indicator is composed after the grid, so it draws on top of it, aligned to the top
        // center.
        RefreshIndicator(Modifier.align(Alignment.TopCenter), refreshState, refreshing = refreshing)
    }
}

/**
 * Shows the banners in a carousel and forwards each click value from the carousel straight to the
 * dispatcher.
 */
@Composable
private fun ProductList(
    products: List<*>,
    states: UiState,
) {
    val dispatcher = LocalActionDispatcher.current

    ItemsCarousel(products, states, onItemClick = { dispatcher.dispatch(it) })
}

/**
 * Lays out the main categories, then the extra ones, in one horizontal row. isLoading is passed
 * down as the placeholder flag, so every card shows a placeholder and ignores taps while the
 * screen loads.
 */
@Composable
private fun ImageClickableCard(
    categories: ImmutableList<CategoriesSectionStateModel>,
    moreCategories: ImmutableList<CategoriesSectionStateModel>,
    isLoading: Boolean,
    type: ImageType,
) {
    LazyRow(
        modifier = Modifier,
        contentPadding = PaddingValues(
            start = LocalDimensions.current.spacing.medium,
            end = LocalDimensions.current.spacing.medium,
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.large),
    ) {
        items(categories) { category ->
            CategorySection(isVisible = isLoading, model = category, type = type)
        }
        items(moreCategories) { category ->
            CategorySection(isVisible = isLoading, model = category, type = type)
        }
    }
}

/**
 * When the active filters return no results, this shows an empty-state view whose action
 * dispatches NavigateToFilters. Otherwise it shows the refreshable grid. Both branches fill the
 * CONTENT slot.
 */
@Composable
private fun ProductsEmptyState(state: FilterListingState) {
    if (state.isFilterResultEmpty) {
        EmptyStateView(
            modifier = Modifier.layoutId(ListingLayoutId.CONTENT),
            titleRes = R.string.filter_products_empty_state_title,
            descriptionRes = R.string.filter_products_empty_state_desc,
            iconRes = R.drawable.no_products_in_program,
            action = CommandAction(
                stringResource(R.string.filter_products_empty_state_action),
                true,
                FilterScreenEvent.NavigateToFilters
            )
        )
    } else {
        RefreshableContent(state = state)
    }
}

/**
 * Renders one product card inside a centered box and sizes it by the aspect ratio for the current
 * image type. Card events go straight to the dispatcher.
 */
@Composable
private fun ProductItem(
    modifier: Modifier = Modifier,
    model: ProductModel,
    state: UiState,
    type: ImageType,
    portraitSize: Size,
    landscapeSize: Size
) {
    val dispatch = LocalActionDispatcher.current
    // The ratio is recomputed only when type changes, so it depends on the remembered reference
    // sizes staying constant. For example, landscape gives 380 / 132 ≈ 2.88, a wide card, and
    // portrait gives 185 / 199 ≈ 0.93, slightly taller than wide.
    val ratio = remember(type) {
        if (type == ImageType.LANDSCAPE) {
            landscapeSize.width / landscapeSize.height
        } else {
            portraitSize.width / portraitSize.height
        }
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        ProductCard(
            state = state,
            modifier = Modifier.aspectRatio(ratio),
            productModel = model,
            onEvent = { dispatch.dispatch(it) },
        )
    }
}

/**
 * Passes a dashboard section and the shared uiState on to ProductsSection.
 */
@Composable
private fun DashboardSection(model: DashboardSectionStateModel, state: UiState) {
    ProductsSection(model, state)
}

/**
 * The block shown in the grid when loading has finished with no products: an icon, a title, a
 * description and a button that requests the data again.
 */
@Composable
private fun NoProductsFound(modifier: Modifier) {
    val dispatcher = LocalActionDispatcher.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(34.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_list_of_templates),
                contentDescription = null,
                tint = appColors().icon.primary
            )
        }
        Text(
            text = stringResource(R.string.products_screen_products_not_found),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = appDimensions().spacing.small,
                    top = appDimensions().spacing.extraLarge,
                    end = appDimensions().spacing.small
                ),
            color = appColors().text.secondary,
            textAlign = TextAlign.Center,
            style = appTypography().title,
        )
        Text(
            text = stringResource(R.string.products_screen_products_not_found_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = appDimensions().spacing.small,
                    top = appDimensions().spacing.extraLarge,
                    end = appDimensions().spacing.small
                ),
            color = appColors().text.secondary,
            textAlign = TextAlign.Center,
            style = appTypography().bodyText2
        )

        // The gradient is drawn through a modifier clipped to a circle, so the button's shape
        // comes from CircleShape.
        Button(
            onClick = { dispatcher.dispatch(FilterScreenEvent.GetData) },
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = appDimensions().spacing.small)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(appColors().primaryButton.gradientStart, appColors().primaryButton.gradientEnd)
                    )
                ),
            contentPadding = PaddingValues(horizontal = appDimensions().spacing.medium),
        ) {
        }
    }
}

/**
 * The top bar for the product-categories destination: a search box that takes the remaining width,
 * and a filter button that animates in only when filter data reports available filters.
 */
@Composable
private fun SearchToolbar(state: FilterListingState) {
    val dispatcher = LocalActionDispatcher.current
    // The focus requester is remembered so the search box keeps one instance across
    // recompositions. It is never used to request focus, because requestFocus is false.
    val focusRequester = remember { FocusRequester() }
    // Remembered once so recompositions do not rebuild it. The three 200 ms linear parts run
    // together: the button grows from its end edge, slides in from a full width to the right and
    // fades in.
    val filterButtonEnter = remember {
        expandHorizontally(tween(durationMillis = 200, easing = LinearEasing), expandFrom = Alignment.End) +
            slideInHorizontally(tween(durationMillis = 200, easing = LinearEasing)) { fullWidth -> fullWidth } +
            fadeIn(tween(durationMillis = 200, easing = LinearEasing))
    }

    // The maximum zIndex keeps the toolbar drawn above the content in the shared constraint
    // layout.
    Row(
        modifier = Modifier
            .layoutId(ListingLayoutId.TOOLBAR)
            .zIndex(Float.MAX_VALUE)
            .statusBarsPadding()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val searchColors = searchBoxColors()

        SearchBoxComponent(
            modifier = Modifier.weight(1f, fill = true),
            query = state.searchQuery,
            onQueryChanged = { query -> dispatcher.dispatch(FilterScreenEvent.UpdateSearchInput(query)) },
            enabled = state.isSearchEnabled,
            showClearButton = false,
            showBackButton = true,
            searchType = SearchType.PRODUCT_CATEGORIES,
            focusRequester = focusRequester,
            colors = searchColors,
            requestFocus = false
        )

        // A null filtersData counts as having no filters, so the button stays hidden. No exit
        // transition is given, so the AnimatedVisibility default applies when it hides.
        AnimatedVisibility(
            visible = state.filtersData?.hasFilters == true,
            enter = filterButtonEnter
        ) {
            FilterButtonContent(dispatcher, state)
        }
    }
}

/**
 * The strip of active filter groups between two dividers. It is drawn above the content with the
 * maximum zIndex.
 */
@Composable
private fun SelectedFilters(
    state: FilterListingState,
    model: FilterStateModel,
) {
    val dispatcher = LocalActionDispatcher.current
    Column(
        modifier = Modifier
            .layoutId(ListingLayoutId.SELECTED_FILTERS)
            .zIndex(Float.MAX_VALUE)
    ) {
        Divider(color = LocalColors.current.border.primary)
        // A group click sends only the group id, removing a group sends the whole group, and
        // clear-all carries no data.
        SelectedFilterGroups(
            selectedFilterGroups = model.filterGroupsToDisplay,
            onFilterGroupClicked = { dispatcher.dispatch(FilterScreenEvent.ActiveFilterGroupClicked(it.id)) },
            onRemoveFilterGroupClicked = { dispatcher.dispatch(FilterScreenEvent.ClearFilterGroup(it)) },
            onClearAllClicked = { dispatcher.dispatch(FilterScreenEvent.ClearAllFilters) }
        )
        Divider(color = LocalColors.current.border.primary)
    }
}

/**
 * One category card. isVisible is the loading flag: while it is true, the card shows a rounded
 * placeholder and ignores taps. Otherwise a tap opens another product-categories listing for this
 * category and carries the current image type as itemRatio, so that listing uses the same card
 * shape.
 */
@Composable
private fun CategorySection(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    model: CategoriesSectionStateModel,
    type: ImageType
) {
    val dispatcher = LocalActionDispatcher.current
    val isDark = LocalIsDarkTheme.current

    // Text and background colors are picked for the current theme. A missing or unparsed color
    // falls back to Color.Unspecified.
    TemplatesListItem(
        modifier = modifier
            .loadingPlaceholder(isVisible, RoundedCornerShape(LocalDimensions.current.spacing.large))
            .clickableItem(
                {
                    if (!isVisible) {
                        dispatcher.dispatch(NavigateAction(ProductsScreenRoute.buildRoute(displayName = model.title, categoryId = model.id, destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = type)))
                    }
                },
                true
            ),
        item = SubCategoryItemModel(
            title = model.title,
            textColor = getComponentColor(model.textColors, isDark)
                ?.parseColor() ?: Color.Unspecified,
            backgroundColor = getComponentColor(model.backgroundColors, isDark)
                ?.parseColor() ?: Color.Unspecified,
            imageUrl = model.image?.url
        )
    )
}
