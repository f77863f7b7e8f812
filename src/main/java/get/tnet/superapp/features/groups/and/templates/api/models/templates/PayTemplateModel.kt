/*
 * One template to pay: its id, a PaymentCategory type and a Double amount, all required.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonClass
import app.payment.model.PaymentCategory

@JsonClass(generateAdapter = true)
data class PayTemplateModel(
    val id: String,
    val type: PaymentCategory,
    val amount: Double
)
