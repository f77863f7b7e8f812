/*
 * Holds the decoded reply to an email verification step: the next auth action and user info are
 * required, while a session or account-merging payload is present only when the server sends one.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

@JsonClass(generateAdapter = true)
data class VerifyEmailValidationResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val session: SessionAPIModel?,
    val account_merging: AccountMergingAPIModel?,
    val user_info: UserInfoResponseAPIModel
)
