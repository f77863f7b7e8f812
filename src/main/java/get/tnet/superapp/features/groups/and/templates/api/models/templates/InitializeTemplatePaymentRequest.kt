/*
 * Request body that starts payment for a required list of PayTemplateModel entries.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeTemplatePaymentRequest(
    val templates: List<PayTemplateModel>
)
