/*
 * Destination kinds read from JSON; only the string vehicle-template-fees maps to a constant.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaymentInfoDestinationAPIType {
    @Json(name = "vehicle-template-fees")
    VEHICLE_TEMPLATE_FEES
}
