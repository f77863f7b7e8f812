/*
 * Builds the currency comparison screen in Compose. screen places a toolbar, a filter header row,
 * the comparison list and a pull-refresh indicator in a ConstraintLayout, whose constraint set
 * matches children by their layout id tags. Pulling dispatches FilterAction.GetData(true) through
 * the ambient action dispatcher, and the indicator spins while uiState is Refreshing. The list
 * shows national bank cards, then company rows, then an optional update label.
 * alertSnackBarContent keeps an interceptor registered on the dispatcher while the screen is
 * composed.
 */
package currency.compare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import refresh.RefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.currency.state.GarbeFenScreenState
import app.garbefen.GarbeFenScreen as ItemCardRow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.TypographyDefaults.fontFamily as SuperFontFamily
import app.ui.action2.LocalActionDispatcher
import androidx.compose.ui.graphics.Color
import components.showTopAppBar as ToolbarTopAppBar
import currency.filter.CurrencyFilter
import filters.actions.FilterAction
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.ui.GarbeFenAlertSnackBarInterceptor as AlertSnackBarInterceptor

@Composable
internal fun comparisonContent(state: GarbeFenScreenState) {
    val eventSink = LocalActionDispatcher.current
    val lazyListState = rememberLazyListState()

    // Jump back to the first item whenever the currency filters change
    LaunchedEffect(state.currencyFilters) {
        // LaunchedEffect compares its key by equality, so an equal filter list does not restart
        // it; it also scrolls once on first composition.
        lazyListState.scrollToItem(0, 0)
    }

    LazyColumn(
        modifier = Modifier.layoutId(ContentTag.MAIN_CONTENT),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = LocalSuperSizes.current.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium)
    ) {
        // Bank cards are keyed by title, so titles must be unique among these items, because
        // LazyColumn rejects duplicate keys.
        items(
            items = state.nationalBanksToDisplay,
            key = InputItemSelector,
            contentType = InputItemClassProvider
        ) { talsaRen ->
            TalsaRenCard(talsaRen, state, eventSink)
        }
        // Company rows come after every bank card in the same scrolling list.
        items(
            items = state.regularCompaniesToDisplay,
            key = ItemInputSelector,
            contentType = ItemClassSelector
        ) { company ->
            ItemCardRow(configurationState = company)
        }

        // The timestamp label is appended as the last item only when updatedAt is non-null.
        state.updatedAt?.let {
            item {
                UpdatedAtLabel(it)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun screen(state: GarbeFenScreenState) = with(state) {
    val eventSink = LocalActionDispatcher.current
    // Only the Refreshing state counts, so Loading and other states leave the indicator idle.
    val isRefreshing = (uiState == UiState.Refreshing)
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { eventSink(FilterAction.GetData(true)) },
        refreshingOffset = 90.dp
    )
    val modifier = Modifier
        .fillMaxSize()
        .background(LocalSuperColors.current.background.primary)
        .pullRefresh(pullRefreshState, true)
    val sizes = LocalSuperSizes.current
    // Places header and list below the toolbar, the refresh indicator over the rest
    val constraintSet = ConstraintSet {
        val toolbarRef = createRefFor(ContentTag.TOOLBAR_CONTENT)
        val headerRef = createRefFor(ContentTag.HEADER_CONTENT)
        val mainRef = createRefFor(ContentTag.MAIN_CONTENT)
        val refreshRef = createRefFor(ContentTag.REFRESH_CONTENT)
        // Refs are matched to children by the same ContentTag values passed to Modifier.layoutId.
        // The toolbar gets no constraints, so ConstraintLayout places it at the top-start corner.
        constrain(headerRef, HeaderConstraints(toolbarRef))
        constrain(mainRef, ContentConstraints(headerRef, sizes))
        constrain(refreshRef, FooterConstraints(toolbarRef))
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
    ) {
        toolbar()
        // In the Error state, the header and list are not composed, so only the toolbar, the
        // interceptor registration and the refresh indicator remain.
        if (uiState !is UiState.Error) {
            header(uiState = uiState, list = currencyFilters)
            comparisonContent(state)
        }
        // Emits no layout of its own; it only registers the snackbar interceptor.
        alertSnackBarContent()
        RefreshIndicator(
            modifier = Modifier.layoutId(ContentTag.REFRESH_CONTENT),
            state = pullRefreshState,
            refreshing = isRefreshing
        )
    }
}

@Composable
fun UpdatedAtLabel(updatedAt: String) {
    // None of the style's values change, so it is built once and reused across recompositions.
    val style = remember {
        TextStyle(
            fontWeight = FontWeight.Companion.Medium,
            fontSize = 14.sp,
            fontFamily = SuperFontFamily,
            lineHeight = 16.sp
        )
    }

    Box(
        modifier = Modifier.Companion.fillMaxWidth(),
        contentAlignment = Alignment.Companion.Center
    ) {
        Text(
            text = updatedAt,
            color = LocalSuperColors.current.text.primary,
            style = style
        )
    }
}

@Composable
fun toolbar() {
    // A transparent container lets the screen's primary background show through behind the title.
    ToolbarTopAppBar(
        modifier = Modifier.Companion
            .layoutId(ContentTag.TOOLBAR_CONTENT),
        title = stringResource(R.string.currency_compare_screen_title),
        showBackButton = false,
        showDivider = false,
        containerColor = Color.Transparent
    )
}

@Composable
fun header(
    modifier: Modifier = Modifier,
    uiState: UiState,
    list: List<CurrencyFilter>
) {
    val eventSink = LocalActionDispatcher.current

    LazyRow(
        modifier = modifier.layoutId(ContentTag.HEADER_CONTENT),
        contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The filters, the current UI state and the dispatcher are handed to toWidthFor, which
        // fills the row.
        toWidthFor(list, uiState, eventSink)
    }
}

@Composable
fun alertSnackBarContent() {
    val coroutineScope = rememberCoroutineScope()
    val eventSink = LocalActionDispatcher.current
    val successLabelColor = LocalSuperColors.current.success.primary
    val dispatcher = LocalActionDispatcher.current
    // remember keeps a single interceptor across recompositions, with requestId fixed at the clock
    // time of the first composition.
    val interceptor = remember {
        AlertSnackBarInterceptor(
            scope = coroutineScope,
            actionDispatcher = eventSink,
            requestId = System.currentTimeMillis()
        )
    }

    // Registers the interceptor while this content is in the composition
    DisposableEffect(Unit) {
        // Keyed on Unit, the effect adds the interceptor once on entry rather than on every
        // recomposition, and removes it when this content leaves the composition.
        dispatcher.addInterceptor(interceptor)

        onDispose {
            dispatcher.removeInterceptor(interceptor)
        }
    }
}
