/*
 * Holds a service's money details; its adapter requires only the is_debt and is_fixed flags, while
 * debt, the texts and restrictions may be null or absent.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoModel(

    @Json(name = "debt")
    val debt: String?,

    @Json(name = "is_debt")
    val isDebt: Boolean,

    @Json(name = "is_fixed")
    val isFixed: Boolean,

    @Json(name = "display_text")
    val displayText: String?,

    @Json(name = "info")
    val info: String?,

    @Json(name = "restrictions")
    val restrictions: InfoRestrictionModel?
)
