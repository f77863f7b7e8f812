/*
 * Holds a self-service value with an optional id and badge; a missing badge defaults to null.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfServiceAPIModel(
    val id: String?,
    val value: Double?,
    val badge: PetrolBadgeAPIModel? = null
)
