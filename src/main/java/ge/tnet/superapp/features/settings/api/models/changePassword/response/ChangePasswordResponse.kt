/*
 * Holds the single boolean result field of a password-change response body.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
    val result: Boolean
)
