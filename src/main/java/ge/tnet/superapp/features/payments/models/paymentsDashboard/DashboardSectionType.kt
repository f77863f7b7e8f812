/*
 * Maps a dashboard section's JSON type onto one of two constants; Moshi's enum adapter rejects any
 * other string.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardSectionType {
    @Json(name = "groups_and_templates")
    GROUPS_AND_TEMPLATES,
    
    @Json(name = "categories")
    CATEGORIES
}
