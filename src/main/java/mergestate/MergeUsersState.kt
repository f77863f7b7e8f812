package mergestate

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform

/**
 * The merge-users sheet: the account's e-mail, the other platforms' accounts (a disabled one is
 * always merged), the merge token and user info of the sign-in, and whether merging may go on (at
 * least one platform that can be chosen is chosen).
 */
data class MergeUsersState(
    val email: String,
    val platforms: List<AccountPlatform>,
    val mergeToken: String,
    val userInfo: UserInfoResponseAPIModel,
    val uiState: UiState,
    val canProceed: Boolean,
)
