/*
 * Builds the currencies screen as a ConstraintLayout that stacks a toolbar, a search box and a
 * lazy list of currency rows, each child tied to its constraint ref through a shared layout id.
 * Data flows down from CurrenciesState, and user input flows up as CurrenciesEvent values sent
 * through the dispatcher from LocalActionDispatcher. The snack bar helper adds an alert
 * interceptor to that same dispatcher while it stays in composition.
 */
package currencies.screen

import app.ui.LayoutIds
import app.ui.action2.ShowAlertSnackBarAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.currency.model.CurrencyItemStateModel
import app.ui.action2.LocalActionDispatcher
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.ui.AlertSnackBarInterceptor
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.launch
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesState
import app.search.box.SearchBoxComponent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import components.showTopAppBar as TopAppBar

/**
 * Shows a centered title with no back button or divider; its layout id lets the screen's
 * constraint set pin it to the top.
 */
@Composable
fun Toolbar() {
    TopAppBar(
        modifier = Modifier.layoutId(LayoutIds.TOOLBAR_CONTENT),
        title = stringResource(R.string.currencies_screen_title),
        showBackButton = false,
        showDivider = false,
        centerTitle = true
    )
}

@Composable
fun SearchHeader(
    isFocused: Boolean,
    searchQuery: String
) {
    // Each query change is dispatched as a SearchQueryChanged event, and the query shown is the
    // searchQuery parameter, which the screen reads back from state.
    val viewModel = LocalActionDispatcher.current
    SearchBoxComponent(
        modifier = Modifier
            .background(LocalSuperColors.current.background.primary)
            .layoutId(LayoutIds.HEADER_CONTENT),
        query = searchQuery,
        onQueryChanged = { viewModel.dispatch(CurrenciesEvent.SearchQueryChanged(it)) },
        showBackButton = false,
        showClearButton = false,
        isFocused = isFocused,
        searchType = SearchType.CURRENCIES
    )
}

@Composable
fun CurrenciesList(
    state: CurrenciesState
) {
    val viewModel = LocalActionDispatcher.current
    LazyColumn(
        modifier = Modifier
            .layoutId(LayoutIds.MAIN_CONTENT)
            .fillMaxWidth()
            .padding(horizontal = LocalSuperSizes.current.spacing.medium),
        contentPadding = PaddingValues(
            bottom = LocalSuperSizes.current.spacing.medium
        )
    ) {
        // An empty item list still yields one placeholder item, so the column always has content.
        if (state.items.isEmpty()) {
            item {
                Text("")
            }
        } else {
            // Rows are keyed by id, which must be unique within the list because lazy lists reject
            // duplicate keys; all rows share one content type, so their compositions can be
            // reused.
            items(
                items = state.items,
                key = { it.id },
                contentType = { CurrencyItemStateModel::class }
            ) { currencyItemState ->
                CurrencyItemRow(
                    currencyItemState = currencyItemState,
                    viewModel = viewModel
                )
            }
        }
    }
}

@Composable
fun DisplayAlertSnackBarContent() {
    val scope = rememberCoroutineScope()
    val viewModel = LocalActionDispatcher.current
    val color = LocalSuperColors.current.alert.primary

    // Every intercepted alert event is shown as an alert snack bar, keyed by the current time.
    val interceptor = remember(viewModel, color) { AlertSnackBarInterceptor(scope, viewModel, color) }
    // When viewModel or color changes, remember yields a new interceptor, and this effect removes
    // the old one before adding the new one, so at most one stays registered at a time.
    DisposableEffect(interceptor) {
        viewModel.addInterceptor(interceptor)
        onDispose { viewModel.removeInterceptor(interceptor) }
    }
}

@Composable
fun CurrenciesScreen(
    state: CurrenciesState
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalSuperColors.current.background.primary),
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(LayoutIds.TOOLBAR_CONTENT)
            val header = createRefFor(LayoutIds.HEADER_CONTENT)
            val mainContent = createRefFor(LayoutIds.MAIN_CONTENT)
            // The toolbar is pinned to the top, the header sits under it, and the main content
            // fills the space from the header down to the parent's bottom.
            constrain(toolbar, ParentConstraints)
            constrain(header, AnchorConstraints(toolbar))
            constrain(mainContent, AnchorConstraintsWithGuide(header))
        }
    ) {
        Toolbar()
        // In an error state the search box and list are left out, and only the toolbar and the
        // snack bar handling remain.
        if (state.uiState !is UiState.Error) {
            // The search box is marked focused only when the state is not empty.
            SearchHeader(!state.isEmpty, state.searchQuery)
            CurrenciesList(state)
        }
        DisplayAlertSnackBarContent()
    }
}
