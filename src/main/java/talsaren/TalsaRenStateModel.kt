/*
 * Holds the full display state: title, image, notification flag, rate rows, overall change and
 * currency. It also records whether to display a placeholder.
 */
package talsaren

import ge.tnet.superapp.core.api.model.image.ImageModel

data class TalsaRenStateModel(
    val title: String,
    val image: ImageModel,
    val isNotificationActive: Boolean,
    val exchangeRates: List<TalsaRenExchangeRateItemStateModel>,
    val change: TalsaRenChangeStateModel,
    val currency: String,
    val currencyTitle: String,
    val displayPlaceholder: Boolean
)
