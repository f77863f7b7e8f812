/*
 * Display state for one TalsaRen entry; unlike the company model, its rates carry a change and a
 * notification flag but no sell price.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

import ge.tnet.superapp.core.api.model.image.ImageModel

internal data class DashboardTalsaRenStateModel(val id: String, val title: String, val image: ImageModel, val exchangeRates: List<TalsaRenExchangeRateStateModel>)
