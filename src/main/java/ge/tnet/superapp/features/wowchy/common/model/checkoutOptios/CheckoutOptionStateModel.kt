/*
 * One checkout option: its type, a Double price, title and description texts, and integer min, max
 * and current values.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class CheckoutOptionStateModel(
    val id: String,
    val type: CheckoutOptionType,
    val price: Double,
    val title: String,
    val min: Int,
    val max: Int,
    val current: Int,
    val description: String
)
