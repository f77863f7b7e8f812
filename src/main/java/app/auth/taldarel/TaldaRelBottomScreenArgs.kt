package app.auth.taldarel

import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform

/**
 * Parsed arguments for the merge-users bottom screen.
 */
data class TaldaRelBottomScreenArgs(
    val userIdentifier: String,
    val mergeToken: String,
    val platforms: ArrayList<AccountPlatform>,
    val userInfo: UserInfoResponseAPIModel,
    val destination: String,
    val popUpToRoute: String,
    val analyticsScreenName: String,
)
