/*
 * Price texts held as strings; currency is the only non-null field, hasMorePriceOptions is a
 * nullable Boolean, and priceDescription defaults to null.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class ProductPriceStateModel(
    val price: String?,
    val discountedPrice: String?,
    val discountedPercent: String?,
    val currency: String,
    val hasMorePriceOptions: Boolean?,
    val priceDescription: String? = null
)
