/*
 * Models a response carrying the next authorization action and user info, with session and
 * account-merging data that may be absent or null. Field names match the JSON keys its adapter
 * reads and writes.
 */
package ge.tnet.superapp.features.auth.api.models.auth.taldarel.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaldaRelResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val session: SessionAPIModel?,
    val account_merging: AccountMergingAPIModel?,
    val user_info: UserInfoResponseAPIModel
)
