/*
 * Password-change request payload; Moshi serializes its three required strings under the
 * snake_case keys current_password, password and password_confirmation.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequestBody(
  @Json(name = "current_password") val currentPassword: String,
  @Json(name = "password") val password: String,
  @Json(name = "password_confirmation") val passwordConfirmation: String
)
