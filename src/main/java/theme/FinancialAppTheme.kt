package theme

import app.exchangerates.RegularCompanyExchangeRateStateModel
import app.exchangerates.RegularCompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardCompanyStateModel

/** The currency dashboard's mapping of a bank to the row the comparison list shows. */
internal object FinancialAppTheme {
    /**
     * The row shows the bank's buy and sell price of the selected currency, left empty when it has no
     * rate for that one, or of its first currency when none is selected; every rate is kept for later clicks.
     */
    fun mapCompany(
        model: DashboardCompanyStateModel,
        selectedCurrencyId: String,
        selectedCurrencyTitle: String,
    ): RegularCompanyStateModel {
        val rate = model.exchangeRates.find { it.currencyId == selectedCurrencyId }
            ?: model.exchangeRates.firstOrNull().takeIf { selectedCurrencyId.isEmpty() }
        return RegularCompanyStateModel(
            title = model.title,
            image = model.image,
            currencyTitle = selectedCurrencyTitle,
            buy = rate?.buy.orEmpty(),
            sell = rate?.sell.orEmpty(),
            exchangeRates = model.exchangeRates.map { RegularCompanyExchangeRateStateModel(it.currencyId, it.buy, it.sell) },
            displayPlaceholder = false,
        )
    }
}
