package currencies.screen

import androidx.compose.runtime.Composable
import app.currency.model.CurrencyItemStateModel
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import paymentcard.PaymentCard

/**
 * One row of the currencies list: the currency card with its favourite star. Tapping the star (or
 * the row, the list's only action) asks the view model to flip the currency's favourite flag.
 */
@Composable
internal fun CurrencyItemRow(
    currencyItemState: CurrencyItemStateModel,
    viewModel: ActionDispatcher,
) {
    val toggleFavorite = {
        viewModel.dispatch(CurrenciesEvent.CurrencyFilterEvent(currencyItemState.id, !currencyItemState.isFavorite))
    }
    PaymentCard(
        configurationState = currencyItemState,
        toggleFavoriteStatus = toggleFavorite,
        onClick = toggleFavorite,
    )
}
