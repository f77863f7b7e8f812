package ge.tnet.superapp.features.auth.api.models.user

import com.squareup.moshi.JsonClass

/**
 * result is required; an absent or null value makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class PersonalInformationResponse(
    val result: Boolean
)
