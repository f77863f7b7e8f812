package ge.tnet.superapp.features.auth.api.models.auth.taldarel.request

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel

/**
 * Request body to merge users with one merging token.
 */
@JsonClass(generateAdapter = true)
data class TaldaRelRequestBody(
    val user_info: UserInfoRequestAPIModel,
    val merge_token: String,
    val platforms: List<String>,
)
