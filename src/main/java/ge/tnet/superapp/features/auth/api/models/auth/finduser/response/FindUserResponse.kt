package ge.tnet.superapp.features.auth.api.models.auth.finduser.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel

/**
 * Response with the next authorization action and the found accounts.
 */
@JsonClass(generateAdapter = true)
data class FindUserResponse(
    val next_action: AuthorizationActionEnumAPIModel,
    val accounts: List<AccountAPIModel>
)
