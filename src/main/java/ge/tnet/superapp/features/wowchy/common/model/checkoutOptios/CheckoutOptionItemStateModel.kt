/*
 * Groups a product with its checkout options; warning and maxTotalQuantity are nullable, so either
 * may be absent.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class CheckoutOptionItemStateModel(
    val product: ProductStateModel,
    val warning: String?,
    val maxTotalQuantity: Int?,
    val checkoutOptions: List<CheckoutOptionStateModel>
)
