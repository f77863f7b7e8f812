/*
 * Renders a merchants screen with Jetpack Compose: a search box at the top, then either search
 * results or a browsable list of payment items, chosen from a MerchantsScreenState. Every user
 * intent leaves these composables as an action sent to the handler from LocalActionHandler. Those
 * actions cover query changes, focus bookkeeping, pull-to-refresh and navigation to a payment
 * route. Apart from remembered focus and interaction objects, the functions keep no state of their
 * own. Screen hosts Content, and Content picks PaymentItems or SearchResults. Mode and groupId
 * pass down from the state so that tapped items can build their routes with them.
 */
package app.merchants.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemType
import app.ui.action2.NavigateAction
import app.list.actions.ListAction
import app.navigation.args.PaymentRoutes
import app.category.CategoryItemConfiguration
import app.category.CardType
import app.navigation.args.buildRoute
import app.search.box.SearchBoxComponent
import app.search.ui.showContent
import app.textfield.ClickableItem
import app.ui.LoadingBar
import app.ui.DottedLine
import app.ui.PullRefreshIndicator
import app.ui.Surface
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import merchants.state.MerchantsScreenState
import search.state.SearchProcessState
import addresses.search.SearchAction
import app.ui.action2.LocalActionHandler
import app.merchants.ui.SearchItemsContent
import app.merchants.ui.MerchantsCreateItemContent
import app.merchants.ui.MerchantsSectionHeaderContent
import app.merchants.ui.SearchSectionContent
import app.merchants.ui.TextItemContent
import app.merchants.ui.SearchStateContent

/**
 * Builds the whole screen as one column. The browse-or-search choice depends on state.isSearch.
 * While searching, it also depends on the runtime type of state.searchProcessState.
 */
@Composable
fun Content(
    state: MerchantsScreenState
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val actionDispatcher = LocalActionHandler.current
    val focusRequester = remember { FocusRequester() }
    // Remembering the source keeps the same object across recompositions. Passing it with
    // indication = null means a tap on the background shows no ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = (Modifier
                .background(LocalSuperColors.current.background.primary)
                .fillMaxSize()
                .clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null
                ) {
                    // A tap on any empty area of the column dismisses the soft keyboard. The safe
                    // call is needed because no keyboard controller may be available.
                    keyboardController?.hide()
                }).statusBarsPadding()
    ) {
        // Typing and gaining focus both dispatch ChangeSearchQuery with the flag true. On focus,
        // the current query is sent again unchanged.
        SearchBoxComponent(
            modifier = Modifier
                .padding(top = LocalSuperSizes.current.spacing.verticalPadding)
                .background(LocalSuperColors.current.background.primary),
            query = state.searchQuery,
            onQueryChanged = {
                actionDispatcher.dispatch(SearchAction.ChangeSearchQuery(it, true))
            },
            showClearButton = state.searchQuery.isNotEmpty(),
            enabled = true,
            searchType = SearchType.MERCHANTS,
            focusRequester = focusRequester,
            onFocused = { actionDispatcher.dispatch(SearchAction.ChangeSearchQuery(state.searchQuery, true)) }
        )
        // Focuses the search field once, unless it has already been focused
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once each time Content enters composition
            // and reads the state captured at that moment. AlreadyFocusedAction is dispatched
            // before focus is requested, so if the handler records alreadyAutoFocused, a later
            // re-entry skips refocusing.
            if (state.autoFocusOnSearch) {
                if (!state.alreadyAutoFocused) {
                    actionDispatcher.dispatch(ListAction.AlreadyFocusedAction)
                    focusRequester.requestFocus()
                }
            }
        }
        DottedLine()
        Spacer(
            modifier = Modifier.height(
                height = LocalSuperSizes.current.spacing.verticalPadding
            )
        )
        // While searching, Data shows results and Idle shows a prompt text. Exhausted shows a
        // loading bar on a transparent background, and Failed calls showContent(false, 0). Any
        // other process state draws nothing below the spacer.
        if (state.isSearch) {
            when (state.searchProcessState) {
                is SearchProcessState.Data -> SearchResults(
                    state = state.state,
                    mode = state.mode,
                    foundItems = state.foundItems,
                    groupId = state.groupId
                )

                is SearchProcessState.Idle -> showContent(
                    text = stringResource(R.string.merchants_search_component_title)
                )

                is SearchProcessState.Exhausted -> LoadingBar(Color.Transparent)
                is SearchProcessState.Failed -> showContent(false, 0)
                else -> {}
            }
        } else {
            // Outside search mode, the browse list is shown with the same UiState, mode and
            // groupId.
            PaymentItems(
                state = state.state,
                mode = state.mode,
                paymentItems = state.paymentsItems,
                groupId = state.groupId
            )
        }

    }
}

/**
 * Draws nothing for an empty list. Otherwise it draws a horizontal row with one cell per group.
 * The content padding sets top, end and bottom but no start, so the first cell sits at the row's
 * start edge.
 */
@Composable
fun Groups(
    state: UiState = UiState.OK,
    groups: List<SearchItemStateModel>
) {
    val actionDispatcher = LocalActionHandler.current
    if (groups.isNotEmpty()) {
        val verticalPadding = LocalSuperSizes.current.spacing.itemSpacing
        LazyRow(
            contentPadding = PaddingValues(
                top = verticalPadding,
                end = LocalSuperSizes.current.spacing.horizontalPadding,
                bottom = verticalPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(space = LocalSuperSizes.current.spacing.itemSpacing),
        ) {
            // SearchItemsContent receives the whole list, the UiState and the dispatcher. The
            // composable it returns is invoked with this item scope and the cell index.
            this.items(count = groups.size) {
                SearchItemsContent(groups, state, actionDispatcher)(this, it)
            }
        }
    }
}

/**
 * For each merchant, emits a spacer, then a clickable item only when categoryItem is non-null,
 * then a Surface. A merchant without a categoryItem still adds its spacer and Surface.
 */
@Composable
fun Merchants(
    selected: Boolean = false,
    mode: MerchantsModeType,
    merchants: List<SearchItemStateModel>,
    groupId: String
) {
    val actionDispatcher = LocalActionHandler.current
    merchants.forEach { merchant ->
        Spacer(
            modifier = Modifier.height(
                height = LocalSuperSizes.current.spacing.itemSpacing
            )
        )
        merchant.categoryItem?.let {
            // enabled follows selected, which defaults to false. The same condition drives
            // isSelected and the click guard: VIEW mode, or isTemplateable exactly true. A null
            // isTemplateable counts as false.
            ClickableItem(
                modifier = Modifier.padding(start = LocalSuperSizes.current.spacing.itemSpacing),
                enabled = selected,
                item = it,
                isSelected = (mode == MerchantsModeType.VIEW) || (merchant.isTemplateable == true),
                onClick = {
                    if (
                        (mode == MerchantsModeType.VIEW) || (merchant.isTemplateable == true)
                    ) {
                        // The route flags come from the mode. In CREATE, isCreateTemplate is true
                        // and isCreateTemplateFromMelsaRix is false. In
                        // CREATE_FROM_TEMPLATES_AND_GROUPS, the values are reversed. In VIEW, both
                        // are false. Outside VIEW, navigation happens only for templateable
                        // merchants.
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = PaymentRoutes.paymentScreenRoute(
                                    id = merchant.id,
                                    itemType = PaymentsItemType.COMPANY,
                                    title = merchant.title,
                                    isCreateTemplate = mode == MerchantsModeType.CREATE,
                                    isCreateTemplateFromMelsaRix = mode == MerchantsModeType.CREATE_FROM_TEMPLATES_AND_GROUPS,
                                    groupId = groupId
                                )
                            )
                        )
                    }
                }
            )
        }
        // Drawn after every merchant, whether or not it had a categoryItem.
        Surface()
    }
}

/**
 * A full-size box aligned to the top start that hosts Content.
 */
@Composable
fun Screen(
    state: MerchantsScreenState
) = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart
) { Content(state = state) }

/**
 * Browse list with pull-to-refresh. Pulling dispatches PullRefreshAction. The spinner shows only
 * while the incoming UiState is Refreshing, so it stops only once the state changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentItems(
    selected: Boolean = false,
    state: UiState = UiState.OK,
    mode: MerchantsModeType,
    paymentItems: List<CategoryItemConfiguration>,
    groupId: String
) {
    val actionDispatcher = LocalActionHandler.current
    // Only UiState.Refreshing counts as refreshing. Every other UiState, including the default OK,
    // shows no spinner.
    val isRefreshing = state == UiState.Refreshing
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            actionDispatcher.dispatch(ListAction.PullRefreshAction)
        },
        refreshingOffset = 90.dp
    )
    // The pullRefresh modifier sits on the Box rather than the list, so the gesture is caught over
    // the whole area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState, enabled = true)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = LocalSuperSizes.current.spacing.horizontalPadding,
                top = LocalSuperSizes.current.spacing.verticalPadding,
                end = LocalSuperSizes.current.spacing.horizontalPadding,
                bottom = LocalSuperSizes.current.spacing.verticalPadding
            ),
            verticalArrangement = Arrangement.spacedBy(space = LocalSuperSizes.current.spacing.itemSpacing)
        ) {
            // Each configuration becomes at most one lazy item. CATEGORY maps to the create-item
            // content, and COMPANY and SERVICE map to a section header. Any other type adds
            // nothing. The items have no keys, so list position identifies them.
            paymentItems.forEach { categoryConfiguration ->
                when (categoryConfiguration.type) {
                    CardType.CATEGORY -> {
                        item {
                            MerchantsCreateItemContent(actionDispatcher, mode, categoryConfiguration, groupId, selected)(this)
                        }
                    }

                    CardType.COMPANY, CardType.SERVICE -> {
                        item {
                            MerchantsSectionHeaderContent(actionDispatcher, mode, categoryConfiguration, groupId, selected)(this)
                        }
                    }

                    else -> {}
                }
            }
        }
        // Declared after the LazyColumn, so it draws above the list, centred at the top of the
        // box.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState
        )
    }
}

/**
 * Search result list. Sections use sectionSpacing between items, unlike the itemSpacing of the
 * browse list.
 */
@Composable
fun SearchResults(
    state: UiState = UiState.OK,
    mode: MerchantsModeType,
    foundItems: List<SearchStateModel>,
    groupId: String
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = LocalSuperSizes.current.spacing.horizontalPadding,
            top = LocalSuperSizes.current.spacing.verticalPadding,
            end = LocalSuperSizes.current.spacing.horizontalPadding,
            bottom = LocalSuperSizes.current.spacing.verticalPadding
        ),
        verticalArrangement = Arrangement.spacedBy(space = LocalSuperSizes.current.spacing.sectionSpacing)
    ) {
        // A new lambda per section binds state, mode and groupId into SearchSectionContent. It is
        // then handed to SearchStateContent together with the whole section model.
        foundItems.forEach { foundItem ->
            val sectionContent: @Composable (SearchItemType, List<SearchItemStateModel>) -> Unit = { type, items ->
                SearchSectionContent(state, mode, groupId)(type, items)
            }
            // A title item is added only for sections with items, while the state item is always
            // added. For example, three sections with one empty give two titles plus three state
            // items, five lazy items in all.
            if (foundItem.items.isNotEmpty()) {
                this.item { TextItemContent(foundItem.title)(this) }
            }
            this.item { SearchStateContent(sectionContent, foundItem)(this) }
        }
    }
}
