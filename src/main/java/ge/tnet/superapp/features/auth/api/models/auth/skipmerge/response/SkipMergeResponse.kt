/*
 * Moshi-serialized result holding next_action, session and user_info, which are all required, plus
 * account_merging, which may be absent or null. Property names match the JSON keys exactly.
 */
package ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipMergeResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val session: SessionAPIModel,
    val account_merging: AccountMergingAPIModel?,
    val user_info: UserInfoResponseAPIModel
)
