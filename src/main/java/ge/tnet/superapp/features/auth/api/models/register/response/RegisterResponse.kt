/*
 * Holds a reply with a required session and next_action, while account_merging and user_info may
 * be absent or null. Property names match the JSON keys exactly, so no @Json renames are needed.
 */
package ge.tnet.superapp.features.auth.api.models.register.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val session: SessionAPIModel,
    val account_merging: AccountMergingAPIModel?,
    val user_info: UserInfoResponseAPIModel?,
    val next_action: AuthorizationActionEnumAPIModel
)
