package mapping

import ge.tnet.superapp.features.currency.analytics.api.models.compare.DashboardCompanyAPIModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardCompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.ExchangeRateStateModel

/**
 * Maps a company of the currency API to its screen model, keeping the order of its rates.
 */
internal object TransitDateMapper {
    fun map(model: DashboardCompanyAPIModel): DashboardCompanyStateModel =
        DashboardCompanyStateModel(
            id = model.id,
            title = model.title,
            exchangeRates = model.exchangeRates.map { rate ->
                ExchangeRateStateModel(currencyId = rate.currencyId, buy = rate.buy, sell = rate.sell)
            },
            image = model.image,
        )
}
