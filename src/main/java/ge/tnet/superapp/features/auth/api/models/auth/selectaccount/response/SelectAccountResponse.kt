/*
 * Holds the select-account reply: a next authorization action and user info that must be present,
 * plus an optional session and an optional account-merging block.
 */
package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectAccountResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val session: SessionAPIModel?,
    val account_merging: AccountMergingAPIModel?,
    val user_info: UserInfoResponseAPIModel,
)
