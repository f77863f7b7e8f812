/*
 * Penalty response model. The id, penalty number, payment category, last pay date, detail list and
 * additional data are required. The amount, last discount description and media files may be null,
 * and the amount is kept as text.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import app.payment.model.PaymentCategory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NorreVioResponse(
    val id: String,
    @Json(name = "penalty_number") val penaltyNumber: String,
    val amount: String?,
    @Json(name = "payment_type") val paymentType: PaymentCategory,
    @Json(name = "last_discount_description") val lastDiscountDescription: String?,
    @Json(name = "last_pay_date") val lastPayDate: String,
    val data: List<PenaltyInformationModel>,
    @Json(name = "additional_data") val additionalData: NorreVioAdditionalDataModel,
    @Json(name = "penalty_media_files") val mediaItems : List<CarPenaltyMediaItem>?
)
