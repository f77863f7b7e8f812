/*
 * Holds the reply to a user update: a required next action, plus an optional session,
 * account-merging data and user info, each left null when the key is absent or sent as null.
 */
package ge.tnet.superapp.features.auth.api.models.auth.updateuser.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

@JsonClass(generateAdapter = true)
data class UpdateUserResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val session: SessionAPIModel?,
    val accountMerging: AccountMergingAPIModel?,
    val userInfo: UserInfoResponseAPIModel?
)
