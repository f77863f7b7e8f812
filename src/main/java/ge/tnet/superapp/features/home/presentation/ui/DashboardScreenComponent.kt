/*
 * Renders the home dashboard: a search row fixed at the top and, below it, a pull-to-refresh list
 * of sections, or a retry button when the state is an error. DashboardScreenComponent reads the
 * screen's UiState to choose between these views, and SectionByType maps each section's
 * sectionType to one of the section composables after casting the model to the matching class. No
 * composable here changes state directly; every tap, refresh or banner event is sent as an action
 * through the handler from LocalActionHandler. Most sections grey out their content with
 * placeholders while the state is Loading or while the section is not yet enriched.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintSet
import app.banner2.BannerConfigurationStateModel
import app.banner2.BannerLinkTarget
import app.banner2.BannerNavigationLinkStateModel
import banners.showBanners
import ui.button.ButtonStyle
import ui.button.TextButton
import dashboard.action.DashboardSectionAction
import dashboard.action.ScrollToTopAction
import dashboard.ui.SectionActions
import banners.ShowBannerAction
import dashboardlayout.DashboardLayoutId
import app.dashboard3.DashboardScreenState
import directlink.DirectLinkCard
import directlinkmodels.DirectLinkBadgeUiModel
import directlinkmodels.DirectLinkUiModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.BannerDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionTypes
import ge.tnet.superapp.features.home.api.models.dashboard.DirectLinkSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.GridDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.WithProductsAndBannersSectionStateModel
import kotlinx.coroutines.launch
import app.ui.action2.LocalActionHandler
import app.home.menu.MenuGrid
import navigation.NavigateToPurchaseHistory
import app.ui.extensions.defaultPlaceholder
import app.home.dashboard.WithProductsAndBannersSection as WithProductsAndBannersContent
import refresh.RefreshIndicator
import app.data.request.GetDataRequest
import app.navigation.args.ProductDetailsNavigation
import app.navigation.args.ProductDetailsModeNavHelper.productDetailsScreenRoute
import app.search.box.SearchBoxComponent
import app.dashboard2.DashboardSection
import app.dashboard2.RetryButton
import app.dashboard2.SectionHeader
import sections.TrendsSectionHeader
import styles.searchColors
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperSizes
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DashboardScreenComponent(viewState: DashboardScreenState) {
    // Every dispatch on this screen goes through this handler, including the refresh request and
    // the interceptor registered below.
    val actionHandler = LocalActionHandler.current
    val coroutineScope = rememberCoroutineScope()
    // The indicator is driven only by viewState: it shows while the state is Refreshing and hides
    // once the handled request moves the state away from Refreshing. Pulling never flips this flag
    // itself.
    val pullRefreshState = rememberPullRefreshState(
        viewState.state == UiState.Refreshing,
        {
            // Passing true asks for a forced reload. The same request is reused by the retry
            // button in the error branch.
            actionHandler.dispatch(GetDataRequest.ForceRefresh(true))
        },
        refreshingOffset = 90.dp,
    )
    // Kept at screen level rather than inside the list branch, so the interceptor receives the
    // same list state for the whole composition.
    val listState = rememberLazyListState()

    val isDark = LocalIsDark.current

    // In dark mode the background comes from the theme. In light mode it is a fixed two-colour
    // gradient that ignores the theme colours.
    val bgModifier = if (isDark)
        Modifier.navigationBarsPadding().fillMaxSize().background(LocalAppColors.current.background.screen)
    else
        Modifier.navigationBarsPadding().fillMaxSize().background(
            brush = Brush.linearGradient(listOf(Color(0xFFF2EEFF), Color(0xFFF2FAFF)))
        )

    // Created once without keys. This holds because the coroutine scope and list state it captures
    // are themselves remembered and stay the same instance across recompositions.
    val interceptor = remember { DashboardScreenComponentInterceptor(coroutineScope, listState) }

    // Keyed on Unit, so registration runs once when the screen enters composition. The block must
    // end in a DisposableEffectResult, so whatever SectionActions returns becomes the cleanup that
    // runs when the screen leaves.
    DisposableEffect(Unit) {
        actionHandler.addInterceptor(interceptor)
        SectionActions(actionHandler, interceptor)
    }

    // Search is pinned to the parent top and content fills the height from the search bottom edge to
    // the parent bottom. The list therefore scrolls below a search bar that stays in place.
    val constraints = ConstraintSet {
        val content = createRefFor(DashboardLayoutId.CONTENT)
        val search = createRefFor(DashboardLayoutId.SEARCH)
        constrain(search) {
            top.linkTo(parent.top)
        }
        constrain(content) {
            top.linkTo(search.bottom)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }

    // Children are matched to the constraint set through layoutId rather than by order. Content
    // and search must carry CONTENT and SEARCH, or they fall outside these constraints.
    ConstraintLayout(constraintSet = constraints, modifier = bgModifier) {
        Box(modifier = Modifier.layoutId(DashboardLayoutId.CONTENT)) {
            // An error replaces the whole list and its pull-to-refresh with a retry button, so
            // pulling is unavailable until a retry succeeds.
            if (viewState.state is UiState.Error) {
                RetryButton(action = GetDataRequest.ForceRefresh(true))
            } else {
                Box(modifier = Modifier.pullRefresh(pullRefreshState, true)) {
                    // The list content is built from viewState on each recomposition. Sections are
                    // spaced by the small spacing, with extra large padding at the top below the
                    // search bar.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(
                            top = LocalSuperSizes.current.spacing.large,
                            bottom = LocalSuperSizes.current.spacing.small,
                        ),
                        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
                        content = DashboardLazyListContent(viewState),
                    )
                    // Drawn after the list inside the same Box, so it overlays the top centre of
                    // the list rather than pushing it down.
                    RefreshIndicator(Modifier.align(Alignment.TopCenter), pullRefreshState, refreshing = viewState.state == UiState.Refreshing)
                }
            }
        }
        // Placed by its SEARCH layoutId, which SearchBar sets on its own Row.
        SearchBar()
    }
}

/**
 * A search box beside a button that dispatches NavigateToPurchaseHistory. The Row sets the SEARCH
 * layoutId itself, so it is positioned correctly only inside DashboardScreenComponent's
 * ConstraintLayout.
 */
@Composable
fun SearchBar() {
    val actionHandler = LocalActionHandler.current
    Row(
        modifier = Modifier.layoutId(DashboardLayoutId.SEARCH).statusBarsPadding()
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.spacing.horizontal),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes 70% of the row width. The button gets what remains after the large spacing.
        SearchBoxComponent(
            Modifier.fillMaxWidth(0.7f),
            "",
            {},
            false,
            false,
            false,
            true,
            searchType = SearchType.DASHBOARD,
            colors = searchColors(
                containerColor = Color.Transparent,
                fieldColor = LocalAppColors.current.background.primary,
                textColor = LocalAppColors.current.text.primary,
                borderColor = LocalAppColors.current.border.primary,
                iconColor = LocalAppColors.current.icon.primary,
                placeholderColor = LocalAppColors.current.icon.primary,
            ),
            requestFocus = false,
            isFocused = false,
        )
        // Dispatches a new NavigateToPurchaseHistory instance on each click.
        TextButton(
            buttonType = ButtonStyle.Small,
            text = stringResource(R.string.purchase_and_payment_history),
            onClick = {
                actionHandler.dispatch(NavigateToPurchaseHistory())
            },
        )
    }
}

/**
 * Renders a trends header with a horizontal product row. The title is masked until the section is
 * enriched and while loading; the description and "all" text are masked only while loading.
 */
@Composable
fun DailyTrendsSection(
    section: DashboardSectionStateModel,
    state: UiState,
    darkTheme: Boolean = false,
) {
    // Text colour follows the theme local, not the darkTheme argument.
    val isDark = LocalIsDark.current

    SectionLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        headerComponent = {
            val allButton: (@Composable () -> Unit)? = if (section.hasAllButton) {
                {
                    // Read inside the slot lambda, because composition locals can only be read
                    // from composable code.
                    val handler = LocalActionHandler.current
                    // The overlay is always visible when this slot exists. Clicking it asks for
                    // every item in this section.
                    DashboardOverlay(
                        enriched = section.enriched,
                        loading = state == UiState.Loading,
                        visible = true,
                        onClick = {
                            handler.dispatch(DashboardSectionAction.AllInSectionAction(section))
                        },
                    )
                }
            } else {
                // A null slot tells TrendsSectionHeader there is no "all" button.
                null
            }
            TrendsSectionHeader(
                Modifier.padding(bottom = LocalSuperSizes.current.spacing.medium),
                {
                    Text(
                        text = section.displayName.uppercase(),
                        color = if (isDark) Color.White else Color.Black,
                        modifier = Modifier.defaultPlaceholder(!section.enriched || state == UiState.Loading, CircleShape),
                    )
                },
                allButton,
                {
                    Text(
                        text = section.description,
                        modifier = Modifier.defaultPlaceholder(state == UiState.Loading, CircleShape),
                    )
                },
                {
                    Text(
                        text = stringResource(R.string.dashboard_all),
                        modifier = Modifier.defaultPlaceholder(state == UiState.Loading, CircleShape),
                    )
                },
                28.dp,
            )
        },
        contentComponent = {
            DailyTrendsRow(Modifier, state, section)
        },
    )
}

/**
 * Passes both slots straight through to SectionHeader, with the modifier applied to the header
 * container.
 */
@Composable
fun SectionLayout(
    modifier: Modifier,
    headerComponent: @Composable () -> Unit,
    contentComponent: @Composable () -> Unit,
) {

    SectionHeader(modifier = modifier, headerComponent = {
        headerComponent()
    }) {
        contentComponent()
    }
}

/**
 * Lists the section's products by title. Each title opens that product's details screen through a
 * NavigateAction.
 */
@Composable
fun DailyTrendsRow(
    modifier: Modifier = Modifier,
    state: UiState,
    trendsSection: DashboardSectionStateModel,
) {
    val handler = LocalActionHandler.current
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = LocalSuperSizes.current.spacing.medium,
            end = LocalSuperSizes.current.spacing.medium,
            bottom = LocalSuperSizes.current.spacing.medium,
        ),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Items are keyed by position and typed by product id. Two products with the same id share
        // a content type.
        items(
            count = trendsSection.products.size,
            key = { index -> index },
            contentType = { index -> trendsSection.products[index].id },
        ) { index ->
            val product = trendsSection.products[index]
            Text(
                text = product.title,
                modifier = Modifier
                    .defaultPlaceholder(state == UiState.Loading, CircleShape)
                    .clickable {
                        // Builds the details route from the product's id and title, so a product
                        // tapped while placeholders show still navigates.
                        handler.dispatch(
                            NavigateAction(ProductDetailsNavigation.productDetailsScreenRoute(product.id, product.title))
                        )
                    },
            )
        }
    }
}

/**
 * Renders nothing when visible is false. Otherwise it shows a text button with empty content that
 * is masked until enriched and while loading.
 */
@Composable
fun DashboardOverlay(
    modifier: Modifier = Modifier,
    enriched: Boolean,
    loading: Boolean,
    visible: Boolean,
    onClick: () -> Unit = {},
) {
    if (visible) {
        MaterialTextButton(
            onClick = { onClick() },
            modifier = modifier.defaultPlaceholder(!enriched || loading, CircleShape),
        ) {}
    }
}

/**
 * Tapping a product navigates to its details. The "all" action dispatches AllInSectionAction with
 * the whole section model.
 */
@Composable
fun DoubleSliderSection(
    section: DashboardSectionStateModel,
    state: UiState,
) {
    // The single handler serves both the "all" action and the per-product callback.
    val handler = LocalActionHandler.current
    DashboardSection(
        modifier = Modifier
            .defaultPlaceholder(!section.enriched || state == UiState.Loading, CircleShape)
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        model = section.icon,
        title = section.displayName.uppercase(),
        subTitle = section.description,
        showRightAction = section.hasAllButton,
        rightActionText = stringResource(R.string.dashboard_all),
        data = section.products,
        onActionClicked = {
            handler.dispatch(DashboardSectionAction.AllInSectionAction(section))
        },
    ) { product ->
        handler.dispatch(
            NavigateAction(ProductDetailsNavigation.productDetailsScreenRoute(product.id, product.title))
        )
    }
}

/**
 * Renders a grid section's items. The "all" action and item taps both carry the section, so a
 * handler can tell which grid the event came from.
 */
@Composable
fun GridSection(
    section: GridDashboardSectionStateModel,
    state: UiState,
) {
    // Item taps dispatch MoreGridProductsAction with the tapped item, not a navigation.
    val handler = LocalActionHandler.current
    DashboardSection(
        modifier = Modifier
            .defaultPlaceholder(!section.enriched || state == UiState.Loading, CircleShape)
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        section = section.icon,
        title = section.displayName.uppercase(),
        subTitle = section.description,
        contentType = section.contentType,
        compact = section.hasAllButton,
        rightActionText = stringResource(R.string.dashboard_all),
        data = section.gridItems,
        onActionClicked = {
            handler.dispatch(DashboardSectionAction.AllInGridSectionAction(section))
        },
    ) { item ->
        handler.dispatch(DashboardSectionAction.MoreGridProductsAction(item, section))
    }
}

/**
 * This is the only section that receives the enabled flag from SectionByType. No header is shown;
 * only the menu items and a loading flag are passed on.
 */
@Composable
fun MenuGridSection(
    section: MenuDashboardSectionStateModel,
    enabled: Boolean,
    state: UiState,
) {
    // A menu item tap dispatches PaymentMethodAction, the same action MenuSection sends.
    val handler = LocalActionHandler.current
    MenuGrid(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        section.menuItems,
        state is UiState.Loading,
        enabled,
    ) { item ->
        handler.dispatch(DashboardSectionAction.PaymentMethodAction(item))
    }
}

/**
 * The "all" action sends only the section's destination, not the whole section model as the
 * product sections do.
 */
@Composable
fun MenuSection(
    section: MenuDashboardSectionStateModel,
    state: UiState,
) {
    // Item taps go through the same PaymentMethodAction used by MenuGridSection.
    val handler = LocalActionHandler.current
    // enabled is passed the same condition that other sections use for their placeholder, true
    // while not enriched or loading.
    DashboardSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        enabled = !section.enriched || state == UiState.Loading,
        icon = section.icon,
        title = section.displayName.uppercase(),
        subTitle = section.description,
        showAction = section.hasAllButton,
        rightActionText = stringResource(R.string.dashboard_all),
        data = section.menuItems,
        onActionClicked = {
            handler.dispatch(DashboardSectionAction.AllPaymentAction(section.destination))
        },
    ) { item ->
        handler.dispatch(DashboardSectionAction.PaymentMethodAction(item))
    }
}

/**
 * Wires the product section's four callbacks: "all", filter change, product details and load more.
 * Each callback dispatches its own action carrying this section.
 */
@Composable
fun ProductsSection(
    section: DashboardSectionStateModel,
    state: UiState,
) {

    // One handler backs all four callbacks below.
    val handler = LocalActionHandler.current

    // selectedFilter is the first filter whose checked flag is set. It is null when none is
    // checked, and when several are checked the earliest in list order wins.
    DashboardSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        state = state,
        icon = section.icon,
        title = section.displayName.uppercase(),
        subtitle = if(section.description.isEmpty()){
            // An empty description becomes null, so the section receives no subtitle instead of an
            // empty one.
            null
        }else{
            // Any non-empty description, even blank spaces, is passed through unchanged.
            section.description
        },
        isSelected = section.enriched,
        showAction = section.hasAllButton,
        actionButtonTitle = stringResource(R.string.dashboard_all),
        type = section.itemRatio,
        selectedFilter = section.additionalInfo.filters.firstOrNull { it.checked },
        products = section.products,
        filtersList = section.additionalInfo.filters,

        onActionClicked = {
            handler.dispatch(DashboardSectionAction.AllInSectionAction(section))
        },
        onFilterClicked = {
            handler.dispatch(DashboardSectionAction.ProductFilterAction(section, it))
        },
        onProductClicked = { product ->
            handler.dispatch(
                NavigateAction(ProductDetailsNavigation.productDetailsScreenRoute(product.id, product.title))
            )
        },
        onMoreProductsClicked = {
            handler.dispatch(DashboardSectionAction.MoreProductsAction(section))
        },
    )
}

/**
 * Builds a card model from the section. The whole card dispatches DirectLinkSectionClicked with
 * the section on tap.
 */
@Composable
fun DirectLinkSection(
    section: DirectLinkSectionStateModel,
) {
    // The handler is used only for the card's tap callback.
    val handler = LocalActionHandler.current
    // A null or empty badge list yields a null badge model. A badge with a null displayName keeps
    // null rather than failing on uppercase.
    DirectLinkCard(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        DirectLinkUiModel(
            section.icon,
            section.displayName.uppercase(),
            section.description,
            // Only the first badge is shown
            section.badges?.firstOrNull()?.let { badge ->
                DirectLinkBadgeUiModel(
                    badge.displayName?.uppercase(),
                    badge.textColors,
                    badge.backgroundColors,
                )
            },
            section.hasAllButton,
        ),
    ) {
        // The full section model is sent, so the handler can read its destination.
        handler.dispatch(DashboardSectionAction.DirectLinkSectionClicked(section))
    }
}

/**
 * Passes the mixed items to the shared content composable. A selected item dispatches
 * SelectMixedContentItem with no section attached.
 */
@Composable
fun WithProductsAndBannersSection(
    section: WithProductsAndBannersSectionStateModel,
    state: UiState,
) {
    // Used only for the item-selection callback.
    val handler = LocalActionHandler.current
    // The whole block is masked until the section is enriched and while loading.
    WithProductsAndBannersContent(
        Modifier
            .defaultPlaceholder(!section.enriched || state == UiState.Loading, CircleShape)
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.components.sectionHorizontal),
        section.icon,
        section.displayName.uppercase(),
        section.description,
        section.items,
    ) { item ->
        handler.dispatch(DashboardSectionAction.SelectMixedContentItem(item))
    }
}

/**
 * Each branch casts the model to the class its sectionType implies. A model whose type and class
 * disagree throws ClassCastException here, and unlisted types render nothing.
 */
@Composable
fun SectionByType(
    model: IDashboardSectionStateModel,
    enabled: Boolean,
    state: UiState,
) {
    // Read unconditionally but used only by the horizontal banners branch.
    val handler = LocalActionHandler.current
    // The returned value is Unit. The return only ends the function after the matching branch has
    // composed.
    return when (model.sectionType) {
        // Each branch below forwards the shared state. Only MENU_GRID also receives enabled.
        DashboardSectionTypes.WITH_PRODUCTS_AND_BANNERS -> {
            WithProductsAndBannersSection(model as WithProductsAndBannersSectionStateModel, state)
        }

        // Direct link cards take no UiState, so loading does not mask them.
        DashboardSectionTypes.DIRECT_LINK -> {
            DirectLinkSection(model as DirectLinkSectionStateModel)
        }

        // Products sections use the full product layout with filters and load more.
        DashboardSectionTypes.PRODUCTS -> {
            ProductsSection(model as DashboardSectionStateModel, state)
        }

        // Renders as DailyTrendsSection, with the default darkTheme value.
        DashboardSectionTypes.DAILY_TRENDIES -> {
            DailyTrendsSection(model as DashboardSectionStateModel, state)
        }

        // Banner models are converted into the banner library's configuration type before display.
        DashboardSectionTypes.HORIZONTAL_BANNERS -> {
            // The cast covers only this line. model stays the interface type afterwards, which
            // still exposes enriched.
            val banners = (model as BannerDashboardSectionStateModel).banners
            // Each API banner becomes a configuration carrying its id, title, link, background
            // colour and image URL.
            showBanners(
                banners.map {
                    BannerConfigurationStateModel(
                        id = it.id,
                        title = it.title,
                        link = BannerNavigationLinkStateModel(
                            target = when(it.link.target) {
                                // A when used as an expression without else must be exhaustive, so
                                // these three cases cover every LinkAPIType value. Adding a value
                                // stops this from compiling until it is mapped.
                                LinkAPIType.BLANK -> BannerLinkTarget.BLANK
                                LinkAPIType.DEEP -> BannerLinkTarget.DEEP
                                LinkAPIType.DYNAMIC -> BannerLinkTarget.DYNAMIC
                            },
                            url = it.link.url,
                        ),
                        backgroundColor = it.backgroundColor,
                        imageUrl = it.image.url,
                    )
                },
                state = state,
                enriched = model.enriched,
                onShowBanner = {
                    handler.dispatch(ShowBannerAction(it))
                }
            )
        }

        // MENU renders the headed list. The same model class drawn as MENU_GRID uses the compact
        // grid instead.
        DashboardSectionTypes.MENU -> {
            MenuSection(model as MenuDashboardSectionStateModel, state)
        }

        // Grid items are enabled only as far as the caller's flag allows.
        DashboardSectionTypes.MENU_GRID -> {
            MenuGridSection(model as MenuDashboardSectionStateModel, enabled, state)
        }

        // WITH_CHILD_SECTIONS models are drawn as a grid of their child items.
        DashboardSectionTypes.WITH_CHILD_SECTIONS -> {
            GridSection(model as GridDashboardSectionStateModel, state)
        }

        // Double-slider sections reuse the plain section model with the generic DashboardSection.
        DashboardSectionTypes.WITH_DOUBLE_SLIDER -> {
            DoubleSliderSection(model as DashboardSectionStateModel, state)
        }

        else -> {}
    }
}
