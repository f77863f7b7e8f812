/*
 * Draws the currency picker bottom sheet: a search box above a fixed-height list of currency
 * cards, or an empty-state message. Composables never change state themselves. Typed text and
 * chosen currencies go out as CurrencyPickerAction values to the handler from ActionHandlerLocal,
 * and the updated CurrencyPickerScreenState comes back through pickerScreen's parameter.
 */
package currency.picker

import app.ui.action2.ActionHandlerLocal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import currencypicker.CurrencyPickerAction
import app.currency.model.CurrencyItemStateModel
import app.currency.picker.CurrencyPickerScreenState
import app.search.box.SearchBoxComponent
import app.theme.sizes.SuperTheme
import emptystate.ui.EmptyState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.core.ui.models.UiState
import io.BottomSheetLayoutComponent
import paymentcard.PaymentCard

@Composable
internal fun currencyList(currencies: List<CurrencyItemStateModel>) {
    val store = ActionHandlerLocal.current
    // The fixed height keeps the list the same size whether it holds one message or many cards.
    LazyColumn(modifier = Modifier.height(650.dp)) {
        // An empty result shows a single row with the no-result message instead of cards.
        if (currencies.isEmpty())
            item {
                EmptyState(message = stringResource(R.string.currency_picker_no_result_message))
            }
        else {
            // Each card dispatches Select with its own item; the favourite toggle is a no-op.
            items(currencies) { item ->
                PaymentCard(
                    configurationState = item,
                    toggleFavoriteStatus = EmptyAction,
                    onClick = { store.dispatch((CurrencyPickerAction.Select(item))) },
                )
            }
        }
    }
}

@Composable
internal fun searchBar(searchQuery: String) {
    val store = ActionHandlerLocal.current
    SearchBoxComponent(
        modifier = Modifier.background(SuperTheme.colors.background.primary),
        query = searchQuery,
        searchType = SearchType.RESERVATION_DETAILS,
        onQueryChanged = { newValue -> store.dispatch(CurrencyPickerAction.Search(newValue)) },
        showClearButton = searchQuery.isNotEmpty(),
    )
}


@Composable
internal fun pickerScreen(state: CurrencyPickerScreenState) {
    // The sheet shows loading only when uiState equals UiState.Loading.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.currency_picker_screen_title),
        content = {
            if (!state.displayPlaceholders) {
                searchBar(state.searchQuery)
            }
            currencyList(state.searchResult)
        },
        isLoading = state.uiState == UiState.Loading,
        contentPadding = PaddingValues(horizontal = SuperTheme.sizes.spacing.medium),
    )
}
