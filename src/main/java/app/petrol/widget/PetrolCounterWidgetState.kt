/*
 * Immutable display snapshot of a petrol counter widget: the typed and computed amounts kept as
 * strings, discount text, an optional badge, price and provider image, and the enabled flag with
 * the alpha used when disabled.
 */
package app.petrol.widget

import badge.BadgeComponentConfiguration

data class PetrolCounterWidgetState(
    val title: String,
    val mainInput: String,
    val calculatedAmount: String,
    val discountAmount: String,
    val discountTitle: String,
    val mainInputPlaceHolder: String,
    val calculatedAmountPlaceHolder: String,
    val badge: BadgeComponentConfiguration?,
    val petrolPrice: String?,
    val priceChangePositive: Boolean?,
    val providerImageUrl: String?,
    val enabledContent: Boolean,
    val disabledContentAlpha: Float
)
