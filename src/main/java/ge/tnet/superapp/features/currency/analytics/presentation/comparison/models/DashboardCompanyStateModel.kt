/*
 * Holds display state for one company: its id, title, image and list of exchange rates.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

import ge.tnet.superapp.core.api.model.image.ImageModel

internal data class DashboardCompanyStateModel(val id: String, val title: String, val exchangeRates: List<ExchangeRateStateModel>, val image: ImageModel)
