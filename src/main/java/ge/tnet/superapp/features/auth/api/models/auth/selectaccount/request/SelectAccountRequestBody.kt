/*
 * Holds the user id, password and hash sent in a select-account request body.
 */
package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectAccountRequestBody(
    val user_id: Int,
    val password: String,
    val hash: String,
)
