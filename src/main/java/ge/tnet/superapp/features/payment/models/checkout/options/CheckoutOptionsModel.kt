/*
 * A product with its checkout options; the warning and the maximum total quantity may be null.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import ge.tnet.superapp.features.home.common.models.product.ProductModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptionsModel(
    val product: ProductModel,

    val warning: String?,

    val max_total_quantity: Int?,

    val checkout_options: List<CheckoutOptionModel>
)
